/*
 * Holds each blood-sugar level's colour and name string resources; color() and nameRes() return
 * them unchanged.
 */
package model

import com.honor.ctss.tjzj.R

/** The blood-sugar levels, lowest first, each with its colour and name. */
enum class BsStage(val colorRes: Int, private val title: Int) {
    LOW(R.color.bs_low_4A90E2, R.string.bs_low),
    NORMAL(R.color.bs_normal_2BC48A, R.string.bs_normal),
    PRE_DIABETES(R.color.bs_pre_diabetes_F5A623, R.string.pre_diabetes),
    HIGH(R.color.bs_high_E8364F, R.string.bs_high);

    fun color(): Int = colorRes

    fun nameRes(): Int = title
}
