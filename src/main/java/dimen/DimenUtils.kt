/*
 * Converts dp to pixels using the system display density rather than that of a particular context.
 */
package dimen

import android.content.res.Resources

object DimenUtils {
    /** [dp] density-independent pixels in pixels. */
    @JvmStatic
    fun toPx(dp: Int): Float = dp * Resources.getSystem().displayMetrics.density
}
