/*
 * Collects the systolic, diastolic and pulse number pickers and their background from an already
 * inflated layout_data_picker, so callers reach all three wheels through one object.
 */
package databinding

import android.view.View
import com.honor.ctss.tjzj.R
import com.peppa.widget.picker.NumberPickerView

/** Views of layout_data_picker. */
class LayoutDataPickerBinding(
    val root: View,
    val npvSystolic: NumberPickerView,
    val npvDiastolic: NumberPickerView,
    val npvPulse: NumberPickerView,
    val bgPicker: View
) {
    companion object {
        @JvmStatic
        fun bind(root: View) = LayoutDataPickerBinding(
            root, root.findViewById(R.id.npvSystolic), root.findViewById(R.id.npvDiastolic),
            root.findViewById(R.id.npvPulse), root.findViewById(R.id.bgPicker)
        )
    }
}
