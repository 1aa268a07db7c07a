/*
 * Pairs each BMI class's name string with its range string, in table order from underweight to the
 * third obesity class.
 */
package model

import com.honor.ctss.tjzj.R

/** The BMI classes of the table in the BMI article: name and range. */
enum class StageType(val typeRes: Int, val rangeRes: Int) {
    UNDER(R.string.bmi_under, R.string.bmi_under_range),
    NORMAL(R.string.bmi_normal, R.string.bmi_normal_range),
    OVER(R.string.bmi_over, R.string.bmi_over_range),
    /**
     * ONE, TWO and THREE are obesity classes 1 to 3.
     */
    ONE(R.string.bmi_obese_1, R.string.bmi_obese_1_range),
    TWO(R.string.bmi_obese_2, R.string.bmi_obese_2_range),
    THREE(R.string.bmi_obese_3, R.string.bmi_obese_3_range)
}
