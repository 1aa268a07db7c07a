/*
 * Formats numbers as text with a set range of decimals.
 */
package format

import java.text.NumberFormat

object Formatter {
    /** [value] with [minDigits] to [maxDigits] decimals, without grouping. */
    @JvmStatic
    fun formatDecimal(value: Double, minDigits: Int, maxDigits: Int): String = NumberFormat.getInstance().apply {
        minimumFractionDigits = minDigits
        maximumFractionDigits = maxDigits
        isGroupingUsed = false
    }.format(value)
}
