/*
 * Every click finishes the given activity at once, with no confirmation step.
 */
package dialogs

import android.app.Activity
import android.view.View

/** The close button: closes the screen. */
class ActionClickListener(private val activity: Activity, private val kind: Int) : View.OnClickListener {
    override fun onClick(v: View) = activity.finish()
}
