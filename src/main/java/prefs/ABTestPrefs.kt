/*
 * Three experiment switches kept in Kotpref preferences. Each reads false until it is set.
 */
package prefs

import com.chibatching.kotpref.KotprefModel

/** The A/B-test flags, set from the developer menu. */
object ABTestPrefs : KotprefModel() {
    var newGuide by booleanPref(false)
    var showResultGuide by booleanPref(false)
    var newMeasureAlgorithm by booleanPref(false)
}
