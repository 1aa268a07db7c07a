/*
 * Binds each blood-sugar condition to a BsSettings string property that holds its bounds as a JSON
 * array, and reads and writes the bounds through that property reference. A second BsSettings
 * string, bsKeyOpenState, is a JSON array of on/off flags indexed by ordinal minus one, since
 * DEFAULT has no flag. Reordering the constants therefore changes which flag each condition reads.
 */
package model

import bloodsugar.BsSettings
import com.honor.ctss.tjzj.R
import common.AppContext
import org.json.JSONArray
import kotlin.reflect.KMutableProperty0

/** A blood-sugar target range: the general one ([custom]) and one per condition, kept in [BsSettings]. */
enum class TargetRangeConfig(private val titleRes: Int, private val ranges: KMutableProperty0<String>) {
    DEFAULT(R.string.bs_condition_default, BsSettings::default),
    AFTER_MEAL_1H(R.string.after_meal_1h, BsSettings::afterMeal1H),
    AFTER_MEAL_2H(R.string.after_meal_2h, BsSettings::afterMeal2H),
    FASTING(R.string.fasting, BsSettings::fasting),
    BEFORE_A_MEAL(R.string.before_a_meal, BsSettings::beforeAMeal),
    ASLEEP_TIME(R.string.asleep_time, BsSettings::asleepTime),
    BEFORE_EXERCISE(R.string.before_exercise, BsSettings::beforeExercise),
    AFTER_EXERCISE(R.string.after_exercise, BsSettings::afterExercise);

    fun conditionText(): String = AppContext.get().getString(titleRes)

    /** The three bounds as a JSON array. */
    fun rangesJson(): String = ranges.get()

    /** The three bounds. */
    fun ranges(): List<Double> = JSONArray(rangesJson()).let { array -> List(array.length()) { array.getDouble(it) } }

    /**
     * ranges() parses whatever is saved here, so text that is not a JSON array of numbers makes it
     * throw.
     */
    fun saveRanges(json: String) = ranges.set(json)

    companion object {
        // Another name for DEFAULT.
        val custom get() = DEFAULT

        /** The conditions (all but the general range) with whether each is on. */
        fun list(): List<Pair<Boolean, TargetRangeConfig>> {
            val states = JSONArray(BsSettings.bsKeyOpenState)
            // FASTING, with ordinal 3, reads flag 2; a missing or non-boolean entry counts as off.
            return values().drop(1).map { states.optBoolean(it.ordinal - 1) to it }
        }

        fun setEnabled(enabled: Boolean, config: TargetRangeConfig) {
            // Putting at an index past the array's end pads the gap with nulls, and list() reads
            // those as off.
            BsSettings.bsKeyOpenState = JSONArray(BsSettings.bsKeyOpenState).put(config.ordinal - 1, enabled).toString()
        }
    }
}
