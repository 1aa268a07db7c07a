/*
 * Finds the root view of an activity's layout.
 */
package helpers

import android.app.Activity
import android.view.View
import android.view.ViewGroup

/** Finds the root of the layout an activity has set: the first child of its content view. */
object ViewBindingHelper {
    /**
     * android.R.id.content is the frame that holds what setContentView set; only the first
     * activity is used for the lookup.
     */
    @JvmStatic
    fun findRootView(name: String, owner: String, activity: Activity, unused: Activity): View =
        activity.findViewById<ViewGroup>(android.R.id.content).getChildAt(0)
}
