/*
 * Styles a whole text with one StyleSpan.
 */
package span

import android.text.SpannableString
import android.text.Spanned
import android.text.style.StyleSpan
import android.widget.TextView

object SpanHelper {
    /** Shows [text] in [view] in the Typeface [style] (bold, italic...). */
    @JvmStatic
    fun applyStyle(view: TextView, text: String, style: Int) {
        // The span covers 0 to length. SPAN_EXCLUSIVE_EXCLUSIVE leaves any text later inserted at
        // either end unstyled.
        view.text = SpannableString(text).apply { setSpan(StyleSpan(style), 0, length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE) }
    }
}
