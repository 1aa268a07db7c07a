// Stand-in for the reminder library's alarm side (com.android.utils.reminder, not served): this build arms no
// alarms, so there is nothing to set up.
package alarms

import android.content.Context

object AlarmInitializer {
    @JvmStatic
    fun initialize(context: Context) {}
}
