package settings

import com.chibatching.kotpref.KotprefModel

/** The user's app settings. */
object BPSettings : KotprefModel() {
    /** Index in AppLocale.supportedLocales of the chosen language; -1 while none is chosen. */
    var languageIndex by intPref(-1)
    var visitLanguage by stringPref("")
    private var autoSyncPulse by booleanPref(true)

    /** The "auto sync pulse" switch of the blood-pressure records. */
    fun isAutoSyncEnabled(): Boolean = autoSyncPulse

    fun setAutoSyncEnabled(enabled: Boolean) {
        autoSyncPulse = enabled
    }
}
