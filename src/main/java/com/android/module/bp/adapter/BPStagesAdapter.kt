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
import p3.BPStage
import th.e_2

class BPStagesAdapter(private val context: Context, private val value: BPStage) :
    BaseQuickAdapter<BPStage, BaseViewHolder>(
        R.layout.item_bp_stages, e_2.O(
            BPStage.values()
        )
    ) {
    override fun convert(helper: BaseViewHolder, item: BPStage) {
        if (value == item) {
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
        helper.setText(
            R.id.ac_tv_stage_title,
            when (item) {
                BPStage.Hypotension -> R.string.hypotension
                BPStage.Normal -> R.string.normal_leg
                BPStage.Elevated -> R.string.elevated
                BPStage.Hypertension1 -> R.string.hypertension_1
                BPStage.Hypertension2 -> R.string.hypertension_2
                BPStage.HypertensiveCrisis -> R.string.hypertensive
            }
        )
        helper.setText(
            R.id.ac_tv_stage_range,
            when (item) {
                BPStage.Hypotension -> R.string.range_hypotension
                BPStage.Normal -> R.string.range_normal
                BPStage.Elevated -> R.string.range_elevated
                BPStage.Hypertension1 -> R.string.range_hypertension_1
                BPStage.Hypertension2 -> R.string.range_hypertension_2
                BPStage.HypertensiveCrisis -> R.string.range_hypertensive
            }
        )
    }
}
