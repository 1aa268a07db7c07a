/*
 * Each getter reads the system resources anew on every access rather than caching a value.
 */
package display

import android.content.res.Resources

object ScreenInfo {
    /** The screen width in pixels. */
    val screenWidth: Int
        get() = Resources.getSystem().displayMetrics.widthPixels

    /** The screen height in pixels and in dp. */
    val screenHeightPx: Int
        get() = Resources.getSystem().displayMetrics.heightPixels
    val screenHeightDp: Int
        get() = Resources.getSystem().configuration.screenHeightDp
}
