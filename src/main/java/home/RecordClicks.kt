/*
 * Click actions for the records screen's empty state. One opens an add screen by record type; the
 * other opens the list fragment's filter and keeps the header's filter count in step with it.
 */
package home

import android.content.Intent
import android.view.View
import com.android.module.bp.ui.BPAddRecordActivity
import com.honor.ctss.tjzj.R
import databinding.ActivityInnerHomeBinding
import fragment.RecordListFragment
import heartrate.heartratemonitor.heartrateapp.heartratetracker.ui.InnerHomeActivity
import heartrate.heartratemonitor.heartrateapp.heartratetracker.ui.result.ResultActivity
import record.RecordType

/**
 * The empty state's add button: a new record on the result screen, or a new blood-pressure record; blood sugar's and
 * BMI's add screens are not in this app, so their button opens nothing.
 */
class AddRecordClick(private val activity: InnerHomeActivity) : (View) -> Unit {
    override fun invoke(view: View) {
        // Blood pressure opens its add screen and ALL opens the result screen with no record;
        // other types match neither branch.
        if (activity.recordType == RecordType.TYPE_ONE) activity.startActivity(Intent(activity, BPAddRecordActivity::class.java))
        else if (activity.recordType == RecordType.ALL) ResultActivity.launch(activity)
    }
}

/** The empty state's filter entry: opens the list's filter, and the header shows the count it leaves. */
class FilterClick(private val activity: InnerHomeActivity, private val binding: ActivityInnerHomeBinding) : (View) -> Unit {
    override fun invoke(view: View) {
        // Nothing happens when the container does not hold a RecordListFragment.
        val list = activity.supportFragmentManager.findFragmentById(binding.flContainer.id) as? RecordListFragment ?: return
        // Set on each tap, replacing the earlier callback, and run after every filter change; a
        // filter that leaves 3 records shows filtered_xx with "3" and marks llFilter selected.
        list.onFilterChanged = {
            val (all, count) = list.getFilterState()
            binding.llFilter.isSelected = !all
            binding.tvFilterCount.text = activity.getString(
                if (all) R.string.all_xx else R.string.filtered_xx, count.toString()
            )
        }
        // Opened after the callback is set, so the first change already updates the header.
        list.showFilterDialog()
    }
}
