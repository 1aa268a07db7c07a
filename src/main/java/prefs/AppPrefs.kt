/*
 * Keeps launch flags in Kotpref preferences. measureInfo and state use fixed key names, so
 * renaming the properties keeps the stored values. state can only be written and measureInfo can
 * only be read.
 */
package prefs

import com.chibatching.kotpref.KotprefModel

/** App-wide state kept across launches. */
object AppPrefs : KotprefModel() {
    var guideFinished by booleanPref(false)
    var lastReminderTime by longPref(0L)
    private var measureInfo by stringPref("", "last_measure_info")
    private var state by intPref(0, "launch_state")

    fun setLaunchState(state: Int) {
        this.state = state
    }

    fun getLastMeasureInfo(): String = measureInfo
}
