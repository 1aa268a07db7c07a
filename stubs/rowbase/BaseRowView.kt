// Stand-in for the row view of the com.peppa settings widget (see com.peppa.widget.setting.view.ContainerView).
package rowbase

import android.content.Context
import android.view.Gravity
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.widget.SwitchCompat
import settingmodel.RowDescriptor
import settingmodel.SwitchRowDescriptor
import settingmodel.TextRowDescriptor

/** Shows one row: its title, and the right text or the switch. */
class BaseRowView(context: Context, row: RowDescriptor) : LinearLayout(context) {
    val titleView = TextView(context)
    val rightView = TextView(context)
    val switchView = SwitchCompat(context)

    init {
        id = row.id
        gravity = Gravity.CENTER_VERTICAL
        addView(titleView, LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f))
        if (row is SwitchRowDescriptor) {
            // the row takes the click; the listener sets the new state through update()
            switchView.isClickable = false
            switchView.isFocusable = false
            addView(switchView)
        } else {
            addView(rightView)
        }
        update(row)
    }

    fun update(row: RowDescriptor) {
        titleView.text = row.title ?: if (row.titleRes != 0) context.getString(row.titleRes) else ""
        if (row is TextRowDescriptor) rightView.text = row.rightText
        if (row is SwitchRowDescriptor) switchView.isChecked = row.checked
    }
}
