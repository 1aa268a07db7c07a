/*
 * Finds the day bounds of an epoch-millisecond time in the default time zone. Both bounds come
 * from a Calendar set to that time, and endOfDay builds on startOfDay.
 */
package time

import java.util.Calendar

object TimeUtils {
    /** The first millisecond of the day that holds [time]. */
    @JvmStatic
    fun startOfDay(time: Long): Long = Calendar.getInstance().run {
        timeInMillis = time
        set(Calendar.HOUR_OF_DAY, 0)
        set(Calendar.MINUTE, 0)
        set(Calendar.SECOND, 0)
        set(Calendar.MILLISECOND, 0)
        timeInMillis
    }

    /** The last millisecond of the day that holds [time]. */
    @JvmStatic
    fun endOfDay(time: Long): Long = Calendar.getInstance().run {
        timeInMillis = startOfDay(time)
        // Adding a calendar day rather than 24 hours keeps the bound right on days that are 23 or
        // 25 hours long.
        add(Calendar.DAY_OF_MONTH, 1)
        timeInMillis - 1
    }
}
