/*
 * Decides thumb resizing from the system configuration's width in dp; widths below 360 count as
 * narrow.
 */
package display

import android.content.res.Resources

object DisplayUtils {
    /** Thumbs are made square on narrow screens, where the grid cell is taller than it is wide. */
    @JvmStatic
    fun shouldResizeThumb(): Boolean = Resources.getSystem().configuration.screenWidthDp < 360
}
