/*
 * Sets the given activity window's navigation bar colour to fully transparent.
 */
package navigationbar

import android.app.Activity
import android.graphics.Color

object NavigationBarHelper {
    /** Makes the navigation bar transparent, as the status bar. */
    @JvmStatic
    fun setup(activity: Activity) {
        activity.window.navigationBarColor = Color.TRANSPARENT
    }
}
