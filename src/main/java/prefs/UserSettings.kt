/*
 * Profile values kept in Kotpref preferences. BPSettings forwards its age, gender and measureState
 * to these properties.
 */
package prefs

import com.chibatching.kotpref.KotprefModel
import settings.MeasureStateType

/** The user's profile and first-launch facts. */
object UserSettings : KotprefModel() {
    var age by intPref(0)
    var gender by intPref(0)
    /**
     * Defaults to the stored value of MeasureStateType.RESTING.
     */
    var measureState by stringPref(MeasureStateType.RESTING.value)
    var firstLaunchTime by longPref(0L)
    var promptEnabled by booleanPref(false)

    /** A feature switch; the result screen shows its disclaimer banner when it is on. */
    var featureEnabled by booleanPref(false)

    /** Opens the settings file so later reads are served from memory. */
    fun load() {
        // Reading the property is enough; its value is discarded.
        preferences
    }
}
