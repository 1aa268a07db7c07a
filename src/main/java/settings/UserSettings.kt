/*
 * Unit choices: the height and weight indexes live in Kotpref here, and the blood-sugar unit lives
 * in BsSettings.
 */
package settings

import bloodsugar.BsSettings
import com.chibatching.kotpref.KotprefModel

/** The units the user's values are shown in; the blood-sugar unit is the one the blood-sugar module keeps. */
object UserSettings : KotprefModel() {
    /**
     * Returns the object itself.
     */
    val instance: UserSettings get() = this

    /** 0: cm, 1: ft and in. */
    private var heightUnitIndex by intPref(0)

    /** 0: kg, 3: lb. */
    private var weightUnitIndex by intPref(0)

    fun getHeightUnit(): Int = heightUnitIndex

    fun setHeightUnit(unit: Int) {
        // Stores any int without checking it, so callers must pass one of the indexes listed
        // above.
        heightUnitIndex = unit
    }

    fun getWeightUnit(): Int = weightUnitIndex

    fun setWeightUnit(unit: Int) {
        weightUnitIndex = unit
    }

    /**
     * Reads and writes go straight to BsSettings.bsUnit, so the two always agree.
     */
    fun getBsUnit(): Int = BsSettings.bsUnit

    fun setBsUnit(unit: Int) {
        BsSettings.bsUnit = unit
    }
}
