/*
 * The flag starts true, and setShowNewFlag is the only way to change it.
 */
package prefs

import com.chibatching.kotpref.KotprefModel

/** Whether the units row still carries its "new" mark. */
object UnitPrefs : KotprefModel() {
    private var showNewMark by booleanPref(true)

    fun setShowNewFlag(show: Boolean) {
        showNewMark = show
    }
}
