/*
 * Keeps the blood-sugar preferences, including each condition's range stored as a JSON text. Unit
 * conversion is done here by a factor, while stored ranges stay in mmol/L.
 */
package bloodsugar

import com.chibatching.kotpref.KotprefModel

/**
 * The blood-sugar settings: the unit, whether the target-range help is still to be shown, the target ranges
 * (a JSON array of three bounds in mmol/L: low | normal | pre-diabetes | high) and which conditions are on.
 */
object BsSettings : KotprefModel() {
    /**
     * The default and each condition's default keep one JSON array; the matching preference starts
     * from it.
     */
    const val defaultDefault = "[4.0,5.6,7.0]"
    const val defaultAfterMeal1H = "[4.0,7.8,11.1]"
    const val defaultAfterMeal2H = "[4.0,7.8,11.1]"
    const val defaultFasting = "[4.0,5.6,7.0]"
    const val defaultBeforeAMeal = "[4.0,5.6,7.0]"
    const val defaultAsleepTime = "[4.0,5.6,7.0]"
    const val defaultBeforeExercise = "[4.0,5.6,7.0]"
    const val defaultAfterExercise = "[4.0,5.6,7.0]"

    /**
     * Starts true, so the target-range help shows until something sets it false.
     */
    var showHelpOnce by booleanPref(true)
    /**
     * Stored as an index; 0 (mmol/L) is the default.
     */
    var bsUnit by intPref(0)

    /** On/off of the conditions after the general range, in TargetRangeConfig order. */
    var bsKeyOpenState by stringPref("[false,false,true,true,false,false,false]")
    /**
     * Read and written as JSON text; parsing is left to the callers.
     */
    var default by stringPref(defaultDefault)
    var afterMeal1H by stringPref(defaultAfterMeal1H)
    var afterMeal2H by stringPref(defaultAfterMeal2H)
    var fasting by stringPref(defaultFasting)
    var beforeAMeal by stringPref(defaultBeforeAMeal)
    var asleepTime by stringPref(defaultAsleepTime)
    var beforeExercise by stringPref(defaultBeforeExercise)
    var afterExercise by stringPref(defaultAfterExercise)

    /** 0: mmol/L, 1: mg/dL. */
    fun unitIndex(): Int = bsUnit

    /** A value in mmol/L times this is the value in the chosen unit (1 mmol/L = 18 mg/dL). */
    fun unitFactor(): Double = if (unitIndex() == 0) 1.0 else 18.0
}
