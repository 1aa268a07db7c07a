/*
 * Finds a text size by stepping down from a maximum in 0.5-pixel steps and measuring each size
 * with a copied paint, then applies the result to a TextView. adjustLines takes a different
 * approach and caps the line count with an ellipsis at the end.
 */
package text

import android.text.Layout
import android.text.StaticLayout
import android.text.TextPaint
import android.util.TypedValue
import android.widget.TextView

/** Shrinks text until it fits a box. */
object TextSizeUtils {
    private const val STEP = 0.5f

    /**
     * Sets [textView]'s size to the largest one from [maxSize] down to [minSize] (pixels) at which its text fits
     * [maxWidth] x [maxHeight] pixels; [singleLine] keeps the text on one line.
     */
    @JvmStatic
    fun autoFit(textView: TextView, maxSize: Float, singleLine: Boolean, minSize: Float, maxWidth: Int, maxHeight: Int) {
        // Without singleLine the line count is unlimited, so only width wrapping and the height
        // limit can shrink the size.
        val maxLines = if (singleLine) 1 else Int.MAX_VALUE
        val size = fitTextSize(textView.paint, maxSize, textView.text.toString(), maxWidth, maxHeight, minSize, maxLines, singleLine)
        textView.setTextSize(TypedValue.COMPLEX_UNIT_PX, size)
    }

    /** Lets [textView] show [text] on at most [maxLines] lines, ending with an ellipsis. */
    @JvmStatic
    fun adjustLines(textView: TextView, text: String, maxLines: Int) {
        textView.maxLines = maxLines
        textView.ellipsize = android.text.TextUtils.TruncateAt.END
        textView.text = text
    }

    /**
     * The largest text size from [maxSize] down to [minSize] at which [text] fits [maxWidth] pixels wide in at most
     * [maxLines] lines and, when [maxHeight] is not -1, [maxHeight] pixels high.
     */
    @JvmStatic
    fun fitTextSize(
        paint: TextPaint, maxSize: Float, text: String, maxWidth: Int, maxHeight: Int,
        minSize: Float, maxLines: Int, singleLine: Boolean
    ): Float {
        // A zero or negative width, or empty text, skips measuring and returns maxSize.
        if (maxWidth <= 0 || text.isEmpty()) return maxSize
        // Measures on a copy so the view's own paint keeps its size while probing.
        val probe = TextPaint(paint)
        var size = maxSize
        // Only sizes above minSize are tested, and minSize is returned when none of them fits.
        // With 20 and 18, the sizes 20, 19.5, 19 and 18.5 are tried, then 18 is returned.
        while (size > minSize) {
            probe.textSize = size
            if (fits(probe, text, maxWidth, maxHeight, maxLines, singleLine)) return size
            size -= STEP
        }
        return minSize
    }

    private fun fits(paint: TextPaint, text: String, maxWidth: Int, maxHeight: Int, maxLines: Int, singleLine: Boolean): Boolean {
        // For one line, the unwrapped width and the font's full height from top to bottom are
        // compared with the box.
        if (singleLine) return paint.measureText(text) <= maxWidth &&
            (maxHeight == -1 || paint.fontMetrics.run { bottom - top } <= maxHeight)
        // For several lines, StaticLayout wraps the text at maxWidth, and its line count and
        // height are compared with the limits.
        val layout = StaticLayout.Builder.obtain(text, 0, text.length, paint, maxWidth)
            .setAlignment(Layout.Alignment.ALIGN_NORMAL).build()
        return layout.lineCount <= maxLines && (maxHeight == -1 || layout.height <= maxHeight)
    }
}
