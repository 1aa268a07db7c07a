/*
 * Shows a list of every blood pressure stage, each with an icon, a title and a value range, and
 * highlights the one stage passed in at construction. The stage list comes from BPStage.values(),
 * so the rows follow the enum's declaration order. For each row, convert first applies selected or
 * unselected styling. It then tints the icon with the stage's own color and fills in both texts
 * from resource lookups keyed on the stage.
 */
package com.android.module.bp.adapter

import android.content.Context
import android.content.res.ColorStateList
import android.widget.ImageView
import androidx.core.content.ContextCompat
import androidx.core.content.res.ResourcesCompat
import androidx.core.widget.ImageViewCompat
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.honor.ctss.tjzj.R
import bpmodel.BPStage

/**
 * selectedStage is fixed for the adapter's lifetime, so showing a different selection means
 * building a new adapter.
 */
class BPStagesAdapter(private val context: Context, private val selectedStage: BPStage) :
    BaseQuickAdapter<BPStage, BaseViewHolder>(
        R.layout.item_bp_stages, BPStage.values().toMutableList()
    ) {
    override fun convert(helper: BaseViewHolder, item: BPStage) {
        // Both branches set the same three properties (title font, title color and range color)
        // because view holders are recycled. If one branch skipped a property, a recycled row
        // could keep the other state's styling.
        if (selectedStage == item) {
            helper.setTypeface(
                ResourcesCompat.getFont(context, R.font.font_medium),
                R.id.ac_tv_stage_title
            )
            helper.setTextColor(
                R.id.ac_tv_stage_title,
                ContextCompat.getColor(context, R.color.text_202F42)
            )
            helper.setTextColor(
                R.id.ac_tv_stage_range,
                ContextCompat.getColor(context, R.color.text_202F42)
            )

        } else {
            helper.setTypeface(
                ResourcesCompat.getFont(context, R.font.font_regular),
                R.id.ac_tv_stage_title
            )
            helper.setTextColor(
                R.id.ac_tv_stage_title,
                ContextCompat.getColor(context, R.color.text_8ea1b9)
            )
            helper.setTextColor(
                R.id.ac_tv_stage_range,
                ContextCompat.getColor(context, R.color.text_8ea1b9)
            )
        }
        // The tint depends only on item.colorRes() and not on selection, so selected and
        // unselected rows of one stage share the same icon color.
        val stageIv: ImageView = helper.getView(R.id.ac_iv_stage)
        ImageViewCompat.setImageTintList(
            stageIv,
            ColorStateList.valueOf(
                ResourcesCompat.getColor(
                    context.resources,
                    item.colorRes(),
                    null
                )
            )
        )
        // The when is used as an expression with no else, so it must cover every BPStage constant.
        // Adding a constant will not compile until it is mapped here and in the range lookup
        // below.
        helper.setText(
            R.id.ac_tv_stage_title,
            when (item) {
                BPStage.HYPOTENSION -> R.string.hypotension
                BPStage.NORMAL -> R.string.normal_leg
                BPStage.ELEVATED -> R.string.elevated
                BPStage.HYPOTENSION_1 -> R.string.hypertension_1
                BPStage.HYPOTENSION_2 -> R.string.hypertension_2
                BPStage.HYPERTENSIVE -> R.string.hypertensive
            }
        )
        helper.setText(
            R.id.ac_tv_stage_range,
            when (item) {
                BPStage.HYPOTENSION -> R.string.range_hypotension
                BPStage.NORMAL -> R.string.range_normal
                BPStage.ELEVATED -> R.string.range_elevated
                BPStage.HYPOTENSION_1 -> R.string.range_hypertension_1
                BPStage.HYPOTENSION_2 -> R.string.range_hypertension_2
                BPStage.HYPERTENSIVE -> R.string.range_hypertensive
            }
        )
    }
}
