/*
 * Shows the records of one kind in a list and narrows them by a filter built from the records' own
 * measure states and notes. For ALL, it collects the shared view model's records, filters them
 * through the current selection and refreshes the adapter. Opening the filter dialog builds and
 * caches the tag groups; the dialog's callback stores the new selection, filters again and calls
 * onFilterChanged. Every refresh also posts on the event bus whether the shown list is empty.
 */
package fragment

import android.app.Dialog
import android.os.Bundle
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import base.BaseFragment
import com.android.module.bp.ui.BPHistoryFragment
import com.android.module.framework.adapter.FilterAdapter
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.honor.ctss.tjzj.R
import event.EventCenter
import ext.click
import heartrate.heartratemonitor.heartrateapp.heartratetracker.db.HeartRateInfo
import heartrate.heartratemonitor.heartrateapp.heartratetracker.ui.RecordClickListener
import heartrate.heartratemonitor.heartrateapp.heartratetracker.view.RecordItemView
import home.RecordsViewModel
import kotlinx.coroutines.launch
import notes.NoteIcons
import viewmodel.BPHistoryViewModel
import record.RecordType
import strings.StringDecryptor
import filter.FilterItem
import filter.FilterTag

/**
 * The records of one [RecordType], narrowed by the filter: heart-rate records for ALL, blood-pressure records
 * through BPHistoryFragment; the other kinds' records come with their modules, so their lists are empty. After each
 * change it posts whether the list is empty (the screen shows its empty state).
 */
class RecordListFragment : BaseFragment() {
    /**
     * Shared with the activity, so records read by refresh there arrive here.
     */
    private val viewModel by activityViewModels<RecordsViewModel>()
    private val bpViewModel by viewModels<BPHistoryViewModel>()
    /**
     * Read back from the ordinal that newInstance stores; lazy because the arguments exist only
     * after creation, and requireArguments throws for a fragment made without them.
     */
    private val type by lazy { RecordType.values()[requireArguments().getInt(KEY_TYPE)] }
    private val adapter = RecordAdapter()
    /**
     * Stays empty for every type but ALL, so show then yields an empty list.
     */
    private var records = emptyList<HeartRateInfo>()
    /**
     * Cached tag groups; null means they are built from records at the next opening, and keeping
     * them keeps the tags' selected flags between openings.
     */
    private var filterItems: List<FilterItem>? = null
    /**
     * Pairs of a group title and its picked tags, as the filter dialog reports them; null until
     * the dialog first reports.
     */
    private var selection: List<Pair<String, List<FilterTag>>>? = null

    /** Told after the filter changed. */
    var onFilterChanged: (() -> Unit)? = null

    override fun getLayoutId() = R.layout.fragment_record_list

    override fun initView() {
        val list = requireView().findViewById<RecyclerView>(R.id.rv_records)
        list.layoutManager = LinearLayoutManager(requireContext())
        list.adapter = adapter
        // Blood pressure: a child fragment shows the list in fl_records, and the empty state
        // follows that view model's records instead of this adapter.
        if (type == RecordType.TYPE_ONE) {
            childFragmentManager.beginTransaction().replace(R.id.fl_records, BPHistoryFragment()).commit()
            viewLifecycleOwner.lifecycleScope.launch {
                // Collected in the view's lifecycle scope, so collection ends when the view is
                // destroyed.
                bpViewModel.records.collect { EventCenter.getInstance().post(StringDecryptor.decrypt("", ""), it.isEmpty()) }
            }
            return
        }
        if (type != RecordType.ALL) {
            show()
            return
        }
        viewLifecycleOwner.lifecycleScope.launch {
            viewModel.records.collect {
                // Null means the records are not read yet; skipping it keeps an empty state from
                // being posted before the first read.
                if (it != null) {
                    records = it
                    // New records may bring new states or notes, so the cached tags are dropped
                    // and rebuilt at the next opening; the selection is kept.
                    filterItems = null
                    show()
                }
            }
        }
    }

    private fun show() {
        // With no selection every record passes, since all() on an empty list is true.
        val shown = records.filter(::matches)
        adapter.setNewData(shown)
        EventCenter.getInstance().post(StringDecryptor.decrypt("", ""), shown.isEmpty())
    }

    /** True when [info] has, in every group with selected tags, one of them. */
    private fun matches(info: HeartRateInfo) = selection.orEmpty().all { (_, tags) ->
        tags.isEmpty() || tags.any { if (it.kind == KIND_NOTES) info.notes.orEmpty().contains(it.key) else it.key == info.measureState }
    }

    /** True and the record count when nothing is filtered; false and the count shown otherwise. */
    fun getFilterState(): Pair<Boolean, Int> = Pair(selection == null, adapter.data.size)

    fun showFilterDialog() {
        // Tags are the distinct values among the records: states "rest", "rest" and null give one
        // tag "rest"; notes are flattened from every record first.
        val items = filterItems ?: listOf(
            FilterItem.Measure(getString(R.string.state),
                records.mapNotNull { it.measureState }.distinct().map { FilterTag(it, false, KIND_STATE) }),
            FilterItem.Group(getString(R.string.notes),
                records.flatMap { it.notes.orEmpty() }.distinct().map { FilterTag(it, false, KIND_NOTES) })
        ).also { filterItems = it }
        // A new dialog on each opening; only the tag groups carry over.
        val dialog = Dialog(requireContext())
        dialog.setContentView(R.layout.dialog_filter)
        val list = dialog.findViewById<RecyclerView>(R.id.rv_filter)
        list.layoutManager = LinearLayoutManager(requireContext())
        list.adapter = FilterAdapter(items, type.ordinal, NoteIcons.icons) {
            // The selection is applied at once from the callback, so closing the dialog needs no
            // further step.
            selection = it
            show()
            onFilterChanged?.invoke()
        }
        dialog.findViewById<android.view.View>(R.id.iv_close).click { dialog.dismiss() }
        dialog.show()
    }

    /**
     * Inner, so a row's click listener can reach this fragment.
     */
    inner class RecordAdapter : BaseQuickAdapter<HeartRateInfo, BaseViewHolder>(R.layout.item_history) {
        override fun convert(helper: BaseViewHolder, item: HeartRateInfo?) {
            // Rows whose view is not a RecordItemView, or that have no item, are left unbound.
            val view = helper.itemView as? RecordItemView ?: return
            if (item == null) return
            view.bind(item, false)
            view.click(RecordClickListener(this@RecordListFragment, item))
        }
    }

    companion object {
        private const val KEY_TYPE = "type"
        private const val KIND_STATE = "state"
        private const val KIND_NOTES = "notes"

        /**
         * The type travels as its ordinal, so it must be read back with the same enum order, as
         * type does.
         */
        fun newInstance(type: RecordType) = RecordListFragment().apply {
            arguments = Bundle().apply { putInt(KEY_TYPE, type.ordinal) }
        }
    }
}
