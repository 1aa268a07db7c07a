/*
 * Keeps the measuring mode as an int preference that starts at 0.
 */
package userprefs

import com.chibatching.kotpref.KotprefModel

/** How the user measures. */
object MeasurePrefs : KotprefModel() {
    var measureMode by intPref(0)
}
