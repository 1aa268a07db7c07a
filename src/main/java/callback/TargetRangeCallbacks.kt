/*
 * Handles the target-range list. The switch, row and header listeners all go through
 * EditTargetRangeAdapter or TargetRangeConfig. After a toggle the list is rebuilt from
 * TargetRangeConfig and compared with DiffCallback, so only changed rows are rebound.
 */
package callback

import android.view.View
import androidx.appcompat.widget.SwitchCompat
import android.widget.TextView
import com.android.module.bs.adapter.EditTargetRangeAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.chad.library.adapter.base.diff.BaseQuickDiffCallback
import model.TargetRangeConfig

/** Rows of the target-range list are the same condition; their content is the same when the state is too. */
class DiffCallback(list: List<Pair<Boolean, TargetRangeConfig>>) :
    BaseQuickDiffCallback<Pair<Boolean, TargetRangeConfig>>(list) {
    /**
     * Identity is the condition alone, so toggling its flag updates the row in place instead of
     * removing and reinserting it.
     */
    override fun areItemsTheSame(oldItem: Pair<Boolean, TargetRangeConfig>, newItem: Pair<Boolean, TargetRangeConfig>) =
        oldItem.second == newItem.second

    /**
     * Pair equality checks both the flag and the condition, so a changed flag rebinds the row.
     */
    override fun areContentsTheSame(oldItem: Pair<Boolean, TargetRangeConfig>, newItem: Pair<Boolean, TargetRangeConfig>) =
        oldItem == newItem
}

/** A tap on the general range (the list header) opens its editor. */
class HeaderClick(private val adapter: EditTargetRangeAdapter, private val which: Int) : View.OnClickListener {
    override fun onClick(v: View) {
        // Always passes the custom range as on, so the adapter opens the editor instead of turning
        // it on.
        adapter.onRangeToggled(true to TargetRangeConfig.custom)
    }
}

/** Once a row is laid out, shows its condition's ranges when the condition is on and hides them when off. */
class RangesPost(
    private val adapter: EditTargetRangeAdapter,
    private val json: String,
    private val holder: BaseViewHolder,
    private val ranges: View,
    private val enabled: Boolean,
    private val condition: TextView?
) : Runnable {
    override fun run() {
        ranges.visibility = if (enabled) View.VISIBLE else View.GONE
        // Disabled rows skip bindRanges, so their JSON is not read.
        if (enabled) adapter.bindRanges(json, ranges)
    }
}

/** The switch of a row turns its condition on or off, and the list is brought up to date. */
class SwitchChange(
    private val switch: SwitchCompat,
    private val pair: Pair<Boolean, TargetRangeConfig>,
    private val adapter: EditTargetRangeAdapter
) : (View) -> Unit {
    override fun invoke(view: View) {
        // The new state is stored first, so the list built on the next line already holds it.
        TargetRangeConfig.setEnabled(switch.isChecked, pair.second)
        adapter.setNewDiffData(DiffCallback(TargetRangeConfig.list()), true)
    }
}

/** A tap on a row: a condition that is off is turned on, one that is on opens its range editor. */
class TargetClick(
    private val adapter: EditTargetRangeAdapter,
    private val pair: Pair<Boolean, TargetRangeConfig>
) : (View) -> Unit {
    override fun invoke(view: View) {
        // Whether this turns the condition on or opens the editor is decided by the adapter from
        // the pair's flag.
        adapter.onRangeToggled(pair)
    }
}
