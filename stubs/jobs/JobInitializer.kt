// Stand-in for the reminder library's job side (com.android.utils.reminder, not served): this build schedules no
// jobs, so there is nothing to set up.
package jobs

import android.content.Context

object JobInitializer {
    @JvmStatic
    fun initialize(context: Context) {}
}
