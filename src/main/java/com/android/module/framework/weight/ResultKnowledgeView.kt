/*
 * Shows a horizontal strip of knowledge cards inside a ConstraintLayout. showData stores the
 * selected index and hands the list to the inner adapter, which binds each KnowledgeId's
 * thumbnail, title and description and attaches a click handler that receives both this view and
 * the item. Scroll events and read-more clicks also go to separate handler objects constructed
 * with this view, which exposes recyclerview, data and selectedIndex.
 */
package com.android.module.framework.weight

import android.content.Context
import android.graphics.Paint
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.honor.ctss.tjzj.R
import databinding.ResultKnowledgeViewBinding
import ext.click as clickWithDelay
import knowledge.KnowledgeId
import helper.SystemUtils
import decoration.KnowledgeItemDecoration
import views.KnowledgeScrollListener
import views.ReadMoreClick

class ResultKnowledgeView(
    context: Context,
    attrs: AttributeSet?,
) :
    ConstraintLayout(context, attrs, 0) {

    /**
     * Inflating with this as parent attaches the layout's views directly to this ConstraintLayout.
     */
    private val binding = ResultKnowledgeViewBinding.inflate(LayoutInflater.from(context), this)

    private val knowledgeAdapter by lazy { KnowledgeAdapter(ArrayList()) }

    /**
     * Read once on first use, which happens when the first card is bound.
     */
    private val rtl by lazy { context.resources.configuration.layoutDirection == View.LAYOUT_DIRECTION_RTL }

    /**
     * 知识卡片 全部数据
     */
    var showCardKnowledgeList: MutableList<KnowledgeId?>? = null

    /**
     * 当前被选中的知识卡片索引
     */
    var selectedIndex: Int = 0

    /**
     * Sets up a horizontal list whose decoration has zero padding; spacing comes only from
     * dividerHeight and itemSpace.
     */
    init {
        val itemSpace = resources.getDimensionPixelSize(R.dimen.dp_20)
        binding.rvList.layoutManager = LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
        val spaceSize = context.resources.getDimensionPixelSize(R.dimen.dp_15)
        val itemDecoration = KnowledgeItemDecoration(null)
        itemDecoration.leftSpace = 0
        itemDecoration.topSpace = 0
        itemDecoration.rightSpace = 0
        itemDecoration.bottomSpace = 0
        itemDecoration.startOffset = 0
        itemDecoration.endOffset = 0
        // Only when the decoration starts with a non-zero divider colour: set it to 0, create an
        // antialiased paint if none exists and give it colour 0, which as an ARGB int is fully
        // transparent, so anything drawn with that paint is invisible.
        if (itemDecoration.dividerColor != 0) {
            itemDecoration.dividerColor = 0
            if (itemDecoration.paint == null) {
                itemDecoration.paint = Paint().apply { isAntiAlias = true }
            }
            itemDecoration.paint?.color = itemDecoration.dividerColor
        }
        itemDecoration.dividerHeight = spaceSize
        itemDecoration.dividerDrawable = null
        itemDecoration.itemSpace = itemSpace
        binding.rvList.addItemDecoration(itemDecoration)
        binding.rvList.adapter = knowledgeAdapter
        binding.rvList.addOnScrollListener(KnowledgeScrollListener(this))
        binding.readMore.clickWithDelay(ReadMoreClick(this))
    }

    val recyclerview: RecyclerView
        get() = binding.rvList

    val data: List<KnowledgeId?>
        get() = knowledgeAdapter.data

    /**
     * selectedIndex is stored as given, with no range check, before setNewData replaces the
     * adapter's items.
     */
    fun showData(list: List<KnowledgeId?>, selectedIndex: Int) {
        this.selectedIndex = selectedIndex
        knowledgeAdapter.setNewData(list)
    }

    inner class KnowledgeAdapter(list: List<KnowledgeId?>) :
        BaseQuickAdapter<KnowledgeId?,
                BaseViewHolder>(
            R.layout.item_result_knowledge, list,
        ) {
        /**
         * Null items leave the holder's views untouched.
         */
        override fun convert(holder: BaseViewHolder, item: KnowledgeId?) {
            item?.let { knowledge ->
                holder.setImageResource(R.id.iv_thumb, knowledge.getThumb())
                holder.getView<TextView>(R.id.tv_title).apply {
                    // A negative extra spacing of dp_2 pulls each wrapped title line closer to the
                    // previous one, with the multiplier left at 1.
                    setLineSpacing(-mContext.resources.getDimension(R.dimen.dp_2), 1.0F)
                    text = context.getString(knowledge.getTitle())
                }
                holder.getView<TextView>(R.id.tv_desc).text =
                    SystemUtils.buildDesc(
                        context,
                        knowledge.descKey, SystemUtils.getSourceTag(), false
                    )
                // 添加点击事件
                holder.itemView.clickWithDelay(KnowledgeItemClick(this@ResultKnowledgeView, knowledge))
                val thumb = holder.getView<ImageView>(R.id.iv_thumb)
                // In right-to-left layouts the thumbnail gets a negative end margin of dp_25,
                // letting it extend past its end edge; in left-to-right layouts the item layout's
                // margin stays as is.
                if (rtl) {
                    val layoutParams = thumb.layoutParams as ViewGroup.MarginLayoutParams
                    layoutParams.marginEnd = -getResources().getDimensionPixelOffset(R.dimen.dp_25)
                    thumb.layoutParams = layoutParams
                }
            }
        }
    }

    var onItemClickListener: ((knowledge: KnowledgeId?) -> Unit)? = null
}
