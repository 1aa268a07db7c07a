// Stand-in for the row models of the com.peppa settings widget (see com.peppa.widget.setting.view.ContainerView).
package settingmodel

/** One row of the settings list; [id] is also the id of the row's view. */
open class RowDescriptor(val id: Int) {
    var title: String? = null
    var titleRes: Int = 0
}

/** A row with a title and a text on the right; a click on it goes to SettingItemListener.onItemClick. */
class TextRowDescriptor(id: Int) : RowDescriptor(id) {
    var rightText: String = ""
}

/** A row with a title and a switch; a click on it goes to SettingItemListener.onSwitchChanged. */
class SwitchRowDescriptor(id: Int) : RowDescriptor(id) {
    var checked: Boolean = false
}

/** A group of rows on one background, with optional dividers above and below. */
class GroupDescriptor {
    var backgroundColor: Int = 0
    var showTopDivider = false
    var showBottomDivider = false
    val rows = ArrayList<RowDescriptor>()

    fun addRow(row: RowDescriptor) {
        rows.add(row)
    }
}

interface SettingItemListener {
    fun onItemClick(id: Int)

    /** A switch row was clicked; [value] is the row's state before the click: the listener stores and shows the new one. */
    fun onSwitchChanged(id: Int, value: Boolean)
}
