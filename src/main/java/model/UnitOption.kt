/*
 * The two blood-sugar units, each with its label string resource.
 */
package model

import com.honor.ctss.tjzj.R

/** The blood-sugar units. */
enum class UnitOption(private val label: Int) {
    MMOL_L(R.string.mmol_l),
    MG_DL(R.string.mg_dl);

    fun labelRes(): Int = label
}
