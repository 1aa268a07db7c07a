package display

import android.app.Activity
import android.graphics.Color
import androidx.core.view.WindowInsetsControllerCompat

object StatusBarUtil {
    /** Makes the status bar transparent, with dark icons when [lightBar] is true. */
    @JvmStatic
    fun setup(activity: Activity, lightBar: Boolean) {
        val window = activity.window
        window.statusBarColor = Color.TRANSPARENT
        WindowInsetsControllerCompat(window, window.decorView).isAppearanceLightStatusBars = lightBar
    }
}
