/*
 * Five Kotpref switches for testing, all false until they are set.
 */
package settings

import com.chibatching.kotpref.KotprefModel

/** Switches of the developer menu. */
object DebugSettings : KotprefModel() {
    var alwaysShowGuide by booleanPref(false)
    var showAllLanguageResult by booleanPref(false)
    var simulationMeasure by booleanPref(false)
    var showDisclaimer by booleanPref(false)
    var sensitivityOpen by booleanPref(false)
}
