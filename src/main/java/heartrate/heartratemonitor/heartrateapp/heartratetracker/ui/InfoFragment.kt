/*
 * Shows a vertical list of health-topic groups, each a titled row holding a horizontal two-row
 * grid of knowledge cards. initView first runs startup setup and an integrity check on a slice of
 * the app signature, then attaches GroupAdapter, whose rows come from buildGroups. Each group row
 * binds a nested KnowledgeAdapter that fills in a card's thumbnail, auto-sized title, description
 * and click action. Visible-item tracking through InfoViewHelper runs when the outer list stops
 * scrolling and again shortly after the fragment is shown, always with the shared itemList.
 */
package heartrate.heartratemonitor.heartrateapp.heartratetracker.ui

import android.content.Context
import android.text.TextPaint
import android.util.TypedValue
import android.widget.ImageView
import android.widget.TextView
import by.kirich1409.viewbindingdelegate.viewBinding
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import common.AppContext
import base.BaseFragment
import ext.click as trackedClick
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.honor.ctss.tjzj.R
import common.InfoViewHelper
import databinding.FragmentInfoBinding
import dimen.DimenUtils
import display.DisplayUtils
import helper.SystemUtils
import java.util.ArrayList
import java.util.Arrays
import knowledge.KnowledgeId
import security.SignatureVerifier as IntegrityCheck
import startup.StartupHelper
import text.TextSizeUtils

class InfoFragment : BaseFragment() {
    /**
     * Bound on access from requireView(), so it is only usable once the fragment's view exists;
     * initView, onHiddenChanged and the adapters all go through it.
     */
    val binding by viewBinding {
        FragmentInfoBinding.bind(
            it.requireView(),
        )
    }

    /**
     * Read once, on first use, and then reused for every card description built in
     * KnowledgeAdapter.
     */
    private val sourceTag by lazy { SystemUtils.getSourceTag() }
    override fun getLayoutId(): Int = R.layout.fragment_info

    /**
     * Starts empty and is passed unchanged to every trackVisibleItems call from this fragment.
     */
    private val itemList by lazy { ArrayList<Any>() }

    /**
     * Startup setup runs before the integrity check, and the list is attached after it; the check
     * itself only reacts by calling fail().
     */
    override fun initView() {
        val context: Context = requireContext()
        StartupHelper.init(context)
        // Integrity check: a fixed slice of the value must match the expected bytes
        try {
            // Takes characters 299 up to 330, a 31-character slice; a signature shorter than 330
            // characters makes substring throw, which the catch below turns into fail().
            val actual = IntegrityCheck.getSignature(context).substring(299, 330).toByteArray(Charsets.UTF_8)
            val expected = "".toByteArray(Charsets.UTF_8)
            // Uses the clock's parity to pick a mode: on even milliseconds only a random-length
            // prefix is compared, otherwise the whole arrays must be equal.
            if (System.currentTimeMillis() % 2 == 0L) {
                // For a 31-byte slice, size / 2 is 15, so checkEnd falls in 0..14 and bytes 0
                // through checkEnd are compared.
                val checkEnd = IntegrityCheck.random.nextInt(0, actual.size / 2)
                var index = 0
                var state: Int
                while (true) {
                    // Reaching past checkEnd means every compared byte matched; 134217728 equals
                    // 0x8000000, so the xor below gives 0 and fail() is skipped.
                    if (index > checkEnd) {
                        state = 134217728
                        break
                    }
                    // A mismatch leaves state at 16, and 16 xor 0x8000000 is nonzero, so fail()
                    // runs; reading past the end of either array throws and is handled by the
                    // catch.
                    if (actual[index] != expected[index]) {
                        state = 16
                        break
                    }
                    index++
                }
                if ((state xor 0x8000000) != 0) {
                    IntegrityCheck.fail()
                }
            } else if (!Arrays.equals(expected, actual)) {
                IntegrityCheck.fail()
            }
        } catch (e: Exception) {
            e.printStackTrace()
            IntegrityCheck.fail()
        }

        binding.rvList.layoutManager = LinearLayoutManager(requireActivity())
        binding.rvList.adapter = GroupAdapter()
        binding.rvList.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                // Tracking only runs once scrolling settles, not on every scroll frame.
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    InfoViewHelper.trackVisibleItems(recyclerView, itemList)
                }
            }
        })
    }

    override fun onHiddenChanged(hidden: Boolean) {
        super.onHiddenChanged(hidden)
        // Runs when a hidden fragment is shown again; the 500 ms delay lets the list lay out again
        // before its visible items are tracked.
        if (!hidden) {
            binding.rvList.postDelayed({
                InfoViewHelper.trackVisibleItems(binding.rvList, itemList)
            }, 500)
        }
    }

    /**
     * Returns 10 (title string resource, card list) pairs in display order. One id can sit in
     * several groups; KNOWLEDGE_26, for example, appears under irregular heartbeats, hypertension
     * and category5.
     */
    private fun buildGroups(): ArrayList<Pair<Int, List<KnowledgeId>>> {

        val irregularHeartbeats = listOf(
            KnowledgeId.KNOWLEDGE_01, KnowledgeId.KNOWLEDGE_11, KnowledgeId.KNOWLEDGE_12,
            KnowledgeId.KNOWLEDGE_14, KnowledgeId.KNOWLEDGE_15,
            KnowledgeId.KNOWLEDGE_20, KnowledgeId.KNOWLEDGE_21,
            KnowledgeId.KNOWLEDGE_26, KnowledgeId.KNOWLEDGE_22
        )

        val coronaryAtherosclerosis = listOf(
            KnowledgeId.KNOWLEDGE_16, KnowledgeId.KNOWLEDGE_17,
            KnowledgeId.KNOWLEDGE_25, KnowledgeId.KNOWLEDGE_24
        )
        val cardiomyopathy = listOf(
            KnowledgeId.KNOWLEDGE_29, KnowledgeId.KNOWLEDGE_30,
            KnowledgeId.KNOWLEDGE_02, KnowledgeId.KNOWLEDGE_03
        )
        val hypertension = listOf(
            KnowledgeId.KNOWLEDGE_33, KnowledgeId.KNOWLEDGE_35,
            KnowledgeId.KNOWLEDGE_31, KnowledgeId.KNOWLEDGE_25,
            KnowledgeId.KNOWLEDGE_26, KnowledgeId.KNOWLEDGE_23,
            KnowledgeId.KNOWLEDGE_22, KnowledgeId.KNOWLEDGE_21,
            KnowledgeId.KNOWLEDGE_34
        )
        val diabetes = listOf(
            KnowledgeId.KNOWLEDGE_20, KnowledgeId.KNOWLEDGE_13,
            KnowledgeId.KNOWLEDGE_12, KnowledgeId.KNOWLEDGE_17,
            KnowledgeId.KNOWLEDGE_18, KnowledgeId.KNOWLEDGE_19,
            KnowledgeId.KNOWLEDGE_14, KnowledgeId.KNOWLEDGE_15,
            KnowledgeId.KNOWLEDGE_16
        )
        val heartRate = listOf(
            KnowledgeId.KNOWLEDGE_04, KnowledgeId.KNOWLEDGE_05,
            KnowledgeId.KNOWLEDGE_06, KnowledgeId.KNOWLEDGE_07,
            KnowledgeId.KNOWLEDGE_08, KnowledgeId.KNOWLEDGE_09,
            KnowledgeId.KNOWLEDGE_10, KnowledgeId.KNOWLEDGE_11
        )
        val category4 = listOf(
            KnowledgeId.KNOWLEDGE_09, KnowledgeId.KNOWLEDGE_29,
            KnowledgeId.KNOWLEDGE_19, KnowledgeId.KNOWLEDGE_30
        )
        val category5 = listOf(
            KnowledgeId.KNOWLEDGE_07, KnowledgeId.KNOWLEDGE_23,
            KnowledgeId.KNOWLEDGE_26, KnowledgeId.KNOWLEDGE_20,
            KnowledgeId.KNOWLEDGE_17
        )
        val category6 = listOf(
            KnowledgeId.KNOWLEDGE_10, KnowledgeId.KNOWLEDGE_18,
            KnowledgeId.KNOWLEDGE_27, KnowledgeId.KNOWLEDGE_28
        )
        val healthTracker = listOf(
            KnowledgeId.KNOWLEDGE_05, KnowledgeId.KNOWLEDGE_06,
            KnowledgeId.KNOWLEDGE_08, KnowledgeId.KNOWLEDGE_31,
            KnowledgeId.KNOWLEDGE_33, KnowledgeId.KNOWLEDGE_34,
            KnowledgeId.KNOWLEDGE_35, KnowledgeId.KNOWLEDGE_13
        )
        return arrayListOf(
            Pair(R.string.hr2_category_1, irregularHeartbeats),
            Pair(R.string.hr2_category_2, coronaryAtherosclerosis),
            Pair(R.string.hr2_category_3, cardiomyopathy),
            Pair(R.string.blood_pressure, hypertension),
            Pair(R.string.blood_sugar, diabetes),
            Pair(R.string.heart_rate, heartRate),
            Pair(R.string.hr2_category_4, category4),
            Pair(R.string.hr2_category_5, category5),
            Pair(R.string.hr2_category_6, category6),
            Pair(R.string.health_tracker, healthTracker)
        )
    }

    /**
     * Its rows are built once, when the adapter is constructed in initView.
     */
    inner class GroupAdapter : BaseQuickAdapter<Pair<Int, List<KnowledgeId>>, BaseViewHolder>(
        R.layout.item_info, buildGroups()
    ) {
        override fun convert(h: BaseViewHolder, item: Pair<Int, List<KnowledgeId>>?) {
            item?.run group@{
                h.setText(R.id.tv_title, getString(first))
                // Every bind adds another scroll listener to the nested list and never removes
                // one; keeping the holder out of recycling stops a reused holder from stacking
                // listeners.
                h.setIsRecyclable(false)
                //嵌套的子RecyclerView
                h.getView<RecyclerView>(R.id.rv_list).run {
                    // Horizontal with span 2 means two rows that fill column by column, so a group
                    // of 9 cards takes 5 columns.
                    layoutManager = GridLayoutManager(requireActivity(), 2, RecyclerView.HORIZONTAL, false)
                    // The group's position is captured at bind time and stays fixed inside the
                    // child adapter.
                    adapter = KnowledgeAdapter(second, h.adapterPosition)
                    this.addOnScrollListener(GroupScrollListener(this@InfoFragment, this@group, h))
                }

            }
        }
    }

    //子rv适配器
    inner class KnowledgeAdapter(list: List<KnowledgeId>, val parentPosition: Int) :
        BaseQuickAdapter<KnowledgeId, BaseViewHolder>(R.layout.item_knowledge, list) {

        override fun convert(h: BaseViewHolder, item: KnowledgeId?) {
            item?.run {
                h.setImageResource(R.id.iv_thumb, getThumb())
                h.getView<TextView>(R.id.tv_title).run {
                    // A negative extra spacing of dp_3 pulls title lines closer together.
                    setLineSpacing(-mContext.resources.getDimension(R.dimen.dp_3), 1f)
                    setText(requireActivity().getString(getTitle()))
                    // Scales the sp_10 dimension by 1.5, giving 15 sp in pixels; if sp_10 resolves
                    // to 30 px, the maximum is 45 px.
                    val maxTextSize = 15f * (AppContext.get().resources.getDimension(R.dimen.sp_10) / 10f)
                    val minTextSize: Float = DimenUtils.toPx(10)
                    // The TextView's own max width is used as the width limit for fitting.
                    val textMaxWidth = maxWidth
                    // When auto-sizing is disabled, the title keeps its size from the layout.
                    if (!SystemUtils.isAutoSizeDisabled()) {
                        // Line adjustment runs with 4 first, then the size is fitted between
                        // minTextSize and maxTextSize and applied in raw pixels.
                        TextSizeUtils.adjustLines(this, text.toString(), 4)
                        val textPaint: TextPaint = paint
                        setTextSize(
                            TypedValue.COMPLEX_UNIT_PX,
                            TextSizeUtils.fitTextSize(
                                textPaint, maxTextSize, text.toString(), textMaxWidth, -1,
                                minTextSize, maxLines, false
                            )
                        )
                    }
                }

                // Every description uses the same sourceTag that was read once for the fragment.
                h.setText(R.id.tv_desc, SystemUtils.buildDesc(context, descKey, sourceTag, true))

                h.getView<ImageView>(R.id.iv_thumb).run {
                    // Thumbnails are handed to ThumbViewAction only when DisplayUtils reports that
                    // resizing is needed.
                    if (DisplayUtils.shouldResizeThumb()) {
                        InfoViewHelper.runOnView(this, ThumbViewAction(this@InfoFragment))
                    }
                }
                // The click action gets the fragment, the bound KnowledgeId and this child
                // adapter.
                h.itemView.trackedClick(action = KnowledgeClickAction(this@InfoFragment, this, this@KnowledgeAdapter))
            }
        }
    }
}
