/*
 * Maps an export type number to its icon drawable.
 */
package model

import com.honor.ctss.tjzj.R

/** A kind of record the user can export: 0 heart rate, 1 blood pressure, 2 blood sugar, 3 weight/BMI. */
class ItemInfo(val type: Int) {
    val icon: Int
        get() = when (type) {
            // Any type outside 0..2, such as 7 or -1, falls through to the weight icon.
            0 -> R.drawable.ic_nav_measure
            1 -> R.drawable.bp_icon
            2 -> R.drawable.blood_sugar_icon
            else -> R.drawable.ic_export_weight
        }
}
