/*
 * Guide step for choosing a gender from four string-resource options shown in a vertical
 * RecyclerView. The choice is held in currGender as a row position, seeded from BPSettings.gender.
 * Every assignment redraws all rows, so only the row at that position is marked selected. Rows
 * hand clicks to GenderClickListener along with their selected state, and next() stores currGender
 * back into BPSettings.gender.
 */
package com.android.module.framework.dialog

import android.content.Context
import android.graphics.Paint
import android.util.AttributeSet
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.honor.ctss.tjzj.R
import settings.BPSettings
import settings.GuideStep
import databinding.GuideGenderBinding
import listeners.GenderClickListener
import decoration.KnowledgeItemDecoration

class GuideGenderView(context: Context, attrs: AttributeSet?) :
    ConstraintLayout(context, attrs), GuideStep {
    @JvmField
    val binding: GuideGenderBinding
    /**
     * The order of this list defines the stored value: position 0 is R.string.male, 1 female, 2
     * non_binary and 3 something_else.
     */
    @JvmField
    val genderItems: List<Int> =
        listOf(R.string.male, R.string.female, R.string.non_binary, R.string.something_else)
    @JvmField
    val adapter: GenderAdapter = GenderAdapter()
    /**
     * Holds a row position rather than a resource id, because convert compares it with
     * adapterPosition. Redrawing every row on each set refreshes both the old and the new
     * selection.
     */
    var currGender = BPSettings.gender
        set(value) {
            field = value
            adapter.notifyDataSetChanged()
        }

    var selectedWhenClick = false

    init {
        inflate(context, R.layout.layout_guide_result_3, this)
        binding = GuideGenderBinding.bind(this)
        binding.apply {
            rvList.setLayoutManager(LinearLayoutManager(getContext(), RecyclerView.VERTICAL, false))
            rvList.setAdapter(adapter)
            // Only the spacing comes from dp_12; all margins are zeroed, the drawable is cleared
            // and the style is 0.
            val spaceSize = getResources().getDimensionPixelOffset(R.dimen.dp_12)
            val itemDecoration = KnowledgeItemDecoration(null)
            itemDecoration.apply {
                marginLeft = 0
                marginTop = 0
                marginRight = 0
                marginBottom = 0
                marginStart = 0
                marginEnd = 0
                // the paint is only created once a color change is needed
                if (color != 0) {
                    // After this block the color is 0 either way, and a paint, if one was created,
                    // carries that color.
                    color = 0
                    if (paint == null) {
                        paint = Paint().apply { isAntiAlias = true }
                    }
                    paint?.color = color
                }
                spacing = spaceSize
                drawable = null
                style = 0
            }
            rvList.addItemDecoration(itemDecoration)
        }
    }

    private val selected: Int
        get() = currGender

    /**
     * This is an inner class so convert can read currGender and pass the outer view to the click
     * listener; its rows follow the order of genderItems.
     */
    inner class GenderAdapter
        : BaseQuickAdapter<Int?, BaseViewHolder>(R.layout.item_gender, genderItems) {
        public override fun convert(baseViewHolder: BaseViewHolder, genderRes: Int?) {
            // A null item binds nothing, leaving the row's earlier selected state and click
            // listener in place.
            if (genderRes == null) return
            // For example, currGender 1 marks only the second row (female) as selected, while a
            // value outside 0..3 marks none.
            val selected: Boolean = currGender == baseViewHolder.adapterPosition
            baseViewHolder.itemView.isSelected = selected
            baseViewHolder.setText(R.id.tv_gender, genderRes)
            // The selected flag is captured at bind time; changing currGender rebinds every row,
            // so each row gets a listener with a fresh flag.
            baseViewHolder.itemView.setOnClickListener(GenderClickListener(selected, this@GuideGenderView, baseViewHolder))
        }
    }

    /**
     * Saves the row position, not text, so the meaning of the stored value depends on the order of
     * genderItems.
     */
    override fun next() {
        BPSettings.gender = selected
    }
}
