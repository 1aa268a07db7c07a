/*
 * Inflates unit_check_layout into the parent view and finds the two unit rows, their labels and
 * their checkboxes on that parent, so the parent serves as both container and binding root.
 */
package databinding

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.CheckBox
import android.widget.LinearLayout
import android.widget.TextView
import com.honor.ctss.tjzj.R

/** Views of unit_check_layout, merged into the UnitCheckLayout that inflates it. */
class UnitCheckLayoutBinding(
    val root: ViewGroup,
    val tvUnit1: TextView,
    val tvUnit2: TextView,
    val llUnit1: LinearLayout,
    val llUnit2: LinearLayout,
    val cbUnit1: CheckBox,
    val cbUnit2: CheckBox
) {
    companion object {
        @JvmStatic
        fun inflate(inflater: LayoutInflater, parent: ViewGroup): UnitCheckLayoutBinding {
            // Passing parent attaches the inflated children to it, which is why the lookups below
            // search parent and why root is parent rather than a new view.
            inflater.inflate(R.layout.unit_check_layout, parent)
            return UnitCheckLayoutBinding(
                parent, parent.findViewById(R.id.tvUnit1), parent.findViewById(R.id.tvUnit2),
                parent.findViewById(R.id.llUnit1), parent.findViewById(R.id.llUnit2),
                parent.findViewById(R.id.cbUnit1), parent.findViewById(R.id.cbUnit2)
            )
        }
    }
}
