package display

import android.content.res.Resources

object ScreenInfo {
    /** The screen width in pixels. */
    val screenWidth: Int
        get() = Resources.getSystem().displayMetrics.widthPixels
}
