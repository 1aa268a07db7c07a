/*
 * Each record kind carries its title and icon resources and builds its own list fragment.
 */
package record

import com.honor.ctss.tjzj.R
import fragment.RecordListFragment

/** The record kinds the home screen lists: all records, blood pressure, blood sugar, weight and BMI. */
enum class RecordType(val titleRes: Int, private val icon: Int) {
    ALL(R.string.health_tracker, R.drawable.ic_nav_tracker),
    TYPE_ONE(R.string.blood_pressure, R.drawable.bp_icon),
    TYPE_TWO(R.string.blood_sugar, R.drawable.blood_sugar_icon),
    TYPE_THREE(R.string.weight_bmi, R.drawable.step_icon);

    /**
     * Exposes the private icon resource.
     */
    fun iconRes() = icon

    /**
     * Passes this entry to RecordListFragment.newInstance, so each kind gets a fragment of its
     * own.
     */
    fun createFragment() = RecordListFragment.newInstance(this)
}
