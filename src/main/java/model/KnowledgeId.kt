package model

import com.honor.ctss.tjzj.R

/** The blood-sugar levels, lowest first, each with its colour. */
enum class KnowledgeId(val colorRes: Int) {
    LOW(R.color.bs_low_4A90E2),
    NORMAL(R.color.bs_normal_2BC48A),
    PRE_DIABETES(R.color.bs_pre_diabetes_F5A623),
    HIGH(R.color.bs_high_E8364F);

    fun color(): Int = colorRes
}
