/*
 * Serializable record of reminder types, a reminder time and a sound id, with a fixed
 * serialVersionUID.
 */
package heartrate.heartratemonitor.heartrateapp.heartratetracker.alarm

import java.io.Serializable

data class ReminderInfo(
    val types: ArrayList<Int>,
    val reminderTime: Long,
    val soundId: Int
) : Serializable {
    companion object {
        private const val serialVersionUID = 2880981171389352626L
    }
}
