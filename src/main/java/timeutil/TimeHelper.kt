/*
 * Gives the screen one entry point to the time and timeutil helpers. It formats record times, gets
 * day bounds, and drops seconds, so 12:30:45.500 becomes 12:30:00.000.
 */
package timeutil

import time.TimeFormatter
import time.TimeUtils

/** Record-time helpers of the BP screen, on the app's time utilities. */
object TimeHelper {
    fun formatDateTime(time: Long) = TimeFormatter.format(time)

    /** The time without its seconds, as the time picker gives it. */
    fun normalizeTime(time: Long) = time / 60_000 * 60_000

    fun startOfDay(time: Long) = TimeUtils.startOfDay(time)

    fun endOfDay(time: Long) = TimeUtils.endOfDay(time)
}
