/*
 * Lists every BsStage value in declaration order. Each row shows the stage name, a line icon
 * tinted with the stage's colorRes, and a value range built from the thresholds in stageData. The
 * row equal to selectStage uses the medium font and the text_3d5066 color, and all other rows use
 * the regular font and text_8ea1b9. Both constructor values are fixed, so showing another
 * selection needs a new adapter.
 */
package com.android.module.bs.adapter

import android.content.Context
import android.content.res.ColorStateList
import android.widget.ImageView
import model.BsStage
import model.TargetRangeConfig as BsCondition
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.honor.ctss.tjzj.R
import androidx.core.content.ContextCompat
import formatting.formatValue
import androidx.core.content.res.ResourcesCompat
import androidx.core.widget.ImageViewCompat
import strings.StringDecryptor

class BSStageAdapter(
   private val context: Context,
   private val selectStage: BsStage,
   private val stageData: BsCondition
) :
   BaseQuickAdapter<BsStage, BaseViewHolder>(R.layout.item_bs_stage, BsStage.values().toList()) {
   override fun convert(holder: BaseViewHolder, item: BsStage) {
      if (selectStage == item) {
         holder.setTypeface(
            ResourcesCompat.getFont(context, R.font.font_medium),
            R.id.ac_tv_stage,
            R.id.ac_tv_stage_range
         )
         holder.setTextColor(
            R.id.ac_tv_stage,
            ContextCompat.getColor(context, R.color.text_3d5066)
         )
         holder.setTextColor(
            R.id.ac_tv_stage_range,
            ContextCompat.getColor(context, R.color.text_3d5066)
         )
         holder.setTypeface(
            ResourcesCompat.getFont(context, R.font.font_medium),
            R.id.ac_tv_stage,
            R.id.ac_tv_stage_range
         )
      } else {
         holder.setTypeface(
            ResourcesCompat.getFont(context, R.font.font_regular),
            R.id.ac_tv_stage,
            R.id.ac_tv_stage_range
         )
         holder.setTextColor(
            R.id.ac_tv_stage,
            ContextCompat.getColor(context, R.color.text_8ea1b9)
         )
         holder.setTextColor(
            R.id.ac_tv_stage_range,
            ContextCompat.getColor(context, R.color.text_8ea1b9)
         )
         holder.setTypeface(
            ResourcesCompat.getFont(context, R.font.font_regular),
            R.id.ac_tv_stage,
            R.id.ac_tv_stage_range
         )
      }
      // The line icon takes the stage's own color whether or not the row is selected.
      ImageViewCompat.setImageTintList(
         holder.getView<ImageView>(R.id.ac_iv_line),
         ColorStateList.valueOf(
            ResourcesCompat.getColor(
               context.resources,
               item.colorRes,
               null
            )
         )
      )
      holder.setText(R.id.ac_tv_stage, context.getString(item.nameRes()))
      // The range text is chosen by ordinal, and ranges() must hold at least three values or the
      // indexing throws. With thresholds a, b and c, stage 0 shows a StringDecryptor prefix plus
      // a, stage 1 shows a~b, stage 2 shows b~c, and stage 3 shows a prefix plus c. Any higher
      // ordinal throws NoWhenBranchMatchedException.
      val bsStageRanges = stageData.ranges()
      val range = when (item.ordinal) {
         0 -> {
            StringDecryptor.decrypt("", "") + bsStageRanges[0].formatValue()
         }

         1 -> {
            "${bsStageRanges[0].formatValue()}~${bsStageRanges[1].formatValue()}"
         }

         2 -> {
            "${bsStageRanges[1].formatValue()}~${bsStageRanges[2].formatValue()}"
         }

         3 -> {
            StringDecryptor.decrypt("", "") + bsStageRanges[2].formatValue()
         }

         else -> throw NoWhenBranchMatchedException()
      }
      holder.setText(R.id.ac_tv_stage_range, range)
   }
}
