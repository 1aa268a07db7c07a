/*
 * Kotpref-backed settings. age, gender and measureState are forwarded to prefs.UserSettings
 * through property references, so both objects read and write one stored value.
 */
package settings

import com.chibatching.kotpref.KotprefModel
import prefs.UserSettings

/** The user's app settings. */
object BPSettings : KotprefModel() {
    /** Index in AppLocale.supportedLocales of the chosen language; -1 while none is chosen. */
    var languageIndex by intPref(-1)
    var visitLanguage by stringPref("")

    /** The user's profile, kept in UserSettings. */
    var age by UserSettings::age
    var gender by UserSettings::gender
    var measureState by UserSettings::measureState

    /** True while the result screen is open. */
    var inResultPage by booleanPref(false)

    /** Measure states seen on the result screen: 1 resting, 2 exercise, 3 both; 0 none yet. */
    var stateMode by intPref(0)
    /**
     * Both tips start shown, and the two counters start at 0.
     */
    var showRecordTip by booleanPref(true)
    var showAddTip by booleanPref(true)
    var recordCount by intPref(0)
    var unrecordedCount by intPref(0)

    /** Written when a blood-pressure record is saved. */
    var needSync by booleanPref(false)
    /**
     * These start at their defaults, false and 0.
     */
    var needCover by booleanPref(false)
    var lastAction by intPref(0)

    /** The note tags the user can pick for a record. */
    val noteTags by stringSetPref()

    /** Writes the pending changes to storage now. */
    fun commitChanges() {
        preferences.edit().commit()
    }

    /**
     * Defaults to on, so the switch reads true until the user turns it off.
     */
    private var autoSyncPulse by booleanPref(true)

    /** The "auto sync pulse" switch of the blood-pressure records. */
    fun isAutoSyncEnabled(): Boolean = autoSyncPulse

    fun setAutoSyncEnabled(enabled: Boolean) {
        autoSyncPulse = enabled
    }
}
