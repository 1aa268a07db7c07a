/*
 * Draws the app under a transparent status bar, then pushes a toolbar down by the bar's height so
 * it isn't covered. Call setup first, then adjustToolbar on the bar's view.
 */
package display

import android.app.Activity
import android.graphics.Color
import android.view.View
import android.view.ViewGroup
import androidx.core.view.WindowInsetsControllerCompat

object StatusBarUtil {
    /** Makes the status bar transparent, with dark icons when [lightBar] is true. */
    @JvmStatic
    fun setup(activity: Activity, lightBar: Boolean) {
        val window = activity.window
        window.statusBarColor = Color.TRANSPARENT
        WindowInsetsControllerCompat(window, window.decorView).isAppearanceLightStatusBars = lightBar
    }

    /** Moves a toolbar that lies under the transparent status bar down below it. */
    @JvmStatic
    fun adjustToolbar(toolbar: View) {
        // The height comes from the platform's status_bar_height dimen; if it is absent, the id is
        // 0 and the margin is left alone. The toolbar's parent must give it margin layout params
        // for the cast to hold.
        val id = toolbar.resources.getIdentifier("status_bar_height", "dimen", "android")
        if (id != 0) (toolbar.layoutParams as ViewGroup.MarginLayoutParams).topMargin = toolbar.resources.getDimensionPixelSize(id)
    }
}
