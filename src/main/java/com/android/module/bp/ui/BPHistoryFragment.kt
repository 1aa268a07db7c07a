/*
 * Lists blood pressure records in a vertical RecyclerView, using a view model owned by the parent
 * fragment. initView sets up the list, then collects viewModel.records and replaces the adapter's
 * data on each emission. onResume asks the view model to refresh, and new data reaches the list
 * only through that collection. Tapping a row opens BPAddRecordActivity with that row's record.
 */
package com.android.module.bp.ui

import by.kirich1409.viewbindingdelegate.viewBinding
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import bpmodel.BPRecord
import com.android.module.bp.views.BPRecordItemView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.honor.ctss.tjzj.R
import base.BaseFragment
import decoration.KnowledgeItemDecoration
import ext.click
import kotlinx.coroutines.launch
import databinding.FragmentHistoryBinding
import viewmodel.BPHistoryViewModel

class BPHistoryFragment : BaseFragment() {

    /**
     * The binding is built by ViewBindingProvider from requireView(), so it can be used only once
     * the fragment's view exists.
     */
    private val binding: FragmentHistoryBinding by viewBinding(ViewBindingProvider())

    // The view model is shared with the parent fragment.
    private val viewModel: BPHistoryViewModel by viewModels({ requireParentFragment() })

    override fun getLayoutId() = R.layout.fragment_history

    inner class HistoryAdapter :
        BaseQuickAdapter<BPRecord, BaseViewHolder>(R.layout.item_bphistory) {
        /**
         * Rows whose view is not a BPRecordItemView are left unbound. The click listener is set
         * again on every bind so that a recycled view opens its current record, not an earlier
         * one.
         */
        override fun convert(holder: BaseViewHolder, item: BPRecord?) {
            if (item != null) {
                val view = holder.itemView as? BPRecordItemView
                view?.let {
                    view.bind(item, false)
                    view.click {
                        BPAddRecordActivity.launch(requireContext(), item)
                    }
                }
            }
        }
    }

    /**
     * lazy delays creating the inner adapter until initView first reads it.
     */
    private val historyAdapter: HistoryAdapter by lazy {
        HistoryAdapter()
    }

    override fun initView() {
        binding.recyclerView.run {
            layoutManager = LinearLayoutManager(requireContext(), RecyclerView.VERTICAL, false)
            // Side and bottom spacing come from the dp_20 resource, and the divider height comes
            // from dp_12.
            val marginBottom = context.resources.getDimensionPixelSize(R.dimen.dp_20)
            val lineHeight = context.resources.getDimensionPixelSize(R.dimen.dp_12)
            val marginLeft = context.resources.getDimensionPixelSize(R.dimen.dp_20)
            val marginRight = context.resources.getDimensionPixelSize(R.dimen.dp_20)
            addItemDecoration(
                KnowledgeItemDecoration(null).apply {
                    leftSpace = marginLeft
                    topSpace = 0
                    rightSpace = marginRight
                    bottomSpace = marginBottom
                    dividerPadding = 0
                    dividerColor = 0
                    dividerHeight = lineHeight
                    dividerDrawable = null
                    dividerDrawableId = 0
                }
            )
            adapter = historyAdapter
        }

        // This collection is tied to the fragment's lifecycle, not its view's. setNewData swaps in
        // the whole emitted list each time.
        lifecycleScope.launch {
            viewModel.records.collect {
                historyAdapter.setNewData(it)
            }
        }
    }

    override fun onResume() {
        super.onResume()
        // This runs on every resume, including a return from BPAddRecordActivity.
        viewModel.refresh()
    }
}
