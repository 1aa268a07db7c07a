/*
 * Formats epoch milliseconds as a medium date with a short time in the default locale.
 */
package time

import java.text.DateFormat
import java.util.Date

object TimeFormatter {
    /** The date and time of [time] in the user's locale. */
    @JvmStatic
    fun format(time: Long): String = DateFormat.getDateTimeInstance(DateFormat.MEDIUM, DateFormat.SHORT).format(Date(time))
}
