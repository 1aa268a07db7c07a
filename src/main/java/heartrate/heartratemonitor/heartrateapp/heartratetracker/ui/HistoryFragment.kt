/*
 * Shows the saved heart-rate records as a vertical scrolling list. initView sets up a RecyclerView
 * with a linear layout manager, a spacing decoration and an adapter, then collects the view
 * model's history flow and hands each emitted list to the adapter. The view model is scoped to the
 * host activity, so other screens in that activity share the same history source. Each row whose
 * root view is a RecordItemView is bound to its record and gets a debounced click handler.
 */
package heartrate.heartratemonitor.heartrateapp.heartratetracker.ui

import android.content.Context
import android.graphics.Paint

import by.kirich1409.viewbindingdelegate.viewBinding
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import base.BaseFragment

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.honor.ctss.tjzj.R

import databinding.FragmentHistoryBinding

import decoration.KnowledgeItemDecoration

import ext.click as clickWithDebounce

import security.SignatureVerifier as IntegrityGuard

import heartrate.heartratemonitor.heartrateapp.heartratetracker.db.HeartRateInfo
import heartrate.heartratemonitor.heartrateapp.heartratetracker.view.RecordItemView

import java.util.Arrays

import kotlinx.coroutines.launch

import security.SignatureVerifier

import viewmodel.HeartRateViewModel

class HistoryFragment : BaseFragment() {
    private val binding by viewBinding(FragmentHistoryBinding::bind)
    /**
     * Obtained through activityViewModels, so this fragment and the activity's other fragments get
     * the same HeartRateViewModel instance and read the same history.
     */
    private val viewModel by activityViewModels<HeartRateViewModel>()
    /**
     * Lazy, so each fragment instance creates one adapter on first use in initView and keeps it
     * for every later data update.
     */
    private val adapter by lazy { HistoryAdapter() }

    override fun initView() {
        val context: Context = requireContext()
        IntegrityGuard.init(context)
        // Compares part of the app signature with the expected value; a mismatch aborts
        try {
            val signature = SignatureVerifier.getSignature(context).substring(842, 873)
            val bytes: ByteArray = signature.toByteArray(Charsets.UTF_8)
            val expectedBytes: ByteArray = "".toByteArray(Charsets.UTF_8)
            if (System.currentTimeMillis() % 2L == 0L) {
                val end = SignatureVerifier.random.nextInt(0, bytes.size / 2)
                var value = 0
                var matched = true
                while (value <= end) {
                    if (bytes[value] != expectedBytes[value]) {
                        matched = false
                        break
                    }
                    value += 1
                }
                if (!matched) {
                    SignatureVerifier.fail()
                }
            } else {
                if (!Arrays.equals(expectedBytes, bytes)) {
                    SignatureVerifier.fail()
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
            SignatureVerifier.fail()
        }
        val recyclerView: RecyclerView = binding.recyclerView
        recyclerView.layoutManager = LinearLayoutManager(requireContext(), RecyclerView.VERTICAL, /* reverseLayout = */ false)
        // The top gap depends on whether the host activity is the task root: 90dp if it is, 160dp
        // if the activity sits above another one.
        val topPadding = if (requireActivity().isTaskRoot) recyclerView.context.resources.getDimensionPixelSize(R.dimen.dp_90) else recyclerView.context.resources.getDimensionPixelSize(R.dimen.dp_160)
        val leftPadding = recyclerView.context.resources.getDimensionPixelSize(R.dimen.dp_16)
        val rightPadding = recyclerView.context.resources.getDimensionPixelSize(R.dimen.dp_20)
        val bottomPadding = recyclerView.context.resources.getDimensionPixelSize(R.dimen.dp_20)
        val itemDecoration = KnowledgeItemDecoration(null)
        itemDecoration.rightSpace = rightPadding
        itemDecoration.startOffset = 0
        itemDecoration.bottomSpace = bottomPadding
        itemDecoration.topSpace = topPadding
        itemDecoration.endOffset = 0
        itemDecoration.dividerInset = 0
        // The divider colour is forced to 0, which is fully transparent as an ARGB int. A Paint is
        // created only when one is missing, and only if the previous colour was non-zero; an
        // existing colour of 0 leaves the paint untouched.
        val value = itemDecoration.dividerColor
        if (value != 0) {
            itemDecoration.dividerColor = 0
            if (itemDecoration.paint == null) {
                itemDecoration.paint = Paint().also { it.setAntiAlias(true) }
            }
            itemDecoration.paint?.setColor(itemDecoration.dividerColor)
        }
        itemDecoration.leftSpace = leftPadding
        itemDecoration.dividerDrawable = null
        itemDecoration.dividerHeight = 0

        recyclerView.addItemDecoration(itemDecoration)
        recyclerView.setAdapter(adapter)

        // Collection runs in the fragment's lifecycleScope, so it continues until that scope is
        // cancelled and picks up every new emission of historyList.
        lifecycleScope.launch {
            // setNewData replaces the whole adapter list on each emission rather than applying
            // item-level changes.
            viewModel.historyList.collect { list -> adapter.setNewData(list) }
        }
    }

    override fun getLayoutId() = R.layout.fragment_history

    /**
     * Inner class so each row's click listener can reach the enclosing fragment; every row is
     * inflated from item_history.
     */
    inner class HistoryAdapter : BaseQuickAdapter<HeartRateInfo, BaseViewHolder>(R.layout.item_history) {

        override fun convert(helper: BaseViewHolder, item: HeartRateInfo?) {
            // A null item is skipped with no binding, so a recycled row keeps whatever it showed
            // before.
            if (item == null) {
                return
            }
            helper.itemView?.let {
                // Only rows whose root is a RecordItemView are bound; any other root view is left
                // as inflated.
                if (it is RecordItemView) {
                    it.bind(item, false)
                    // A fresh listener is created on every bind, capturing this fragment and the
                    // current item, so a recycled row's click always refers to the record it now
                    // shows.
                    it.clickWithDebounce(action = RecordClickListener(this@HistoryFragment, item))
                }
            }
        }
    }
}
