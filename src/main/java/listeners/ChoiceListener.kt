/*
 * A multi-choice dialog callback that keeps the tick states in an array it shares with the
 * activity and refreshes the slot's row text.
 */
package listeners

import android.content.DialogInterface
import heartrate.heartratemonitor.heartrateapp.heartratetracker.ui.DebugAdActivity
import settingmodel.TextRowDescriptor

/** A tick in an ad slot's source list: keeps it and shows the chosen sources on the slot's row. */
class ChoiceListener(
    private val checkedItems: BooleanArray,
    private val keys: Array<String>,
    private val activity: DebugAdActivity,
    private val containerId: Int
) : DialogInterface.OnMultiChoiceClickListener {
    override fun onClick(dialog: DialogInterface, which: Int, isChecked: Boolean) {
        // The tick is stored first so that joinSelected, two steps below, already sees it.
        checkedItems[which] = isChecked
        // The cast throws if the row under containerId is not a text row.
        val row = activity.containerView.findRow(containerId) as TextRowDescriptor
        row.rightText = activity.joinSelected(keys, checkedItems)
        activity.containerView.updateRow(containerId, row)
    }
}
