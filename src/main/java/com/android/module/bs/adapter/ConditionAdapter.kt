/*
 * Renders BsCondition rows, each with a black title. The row whose item is the same instance as
 * selected gets the checked icon and the condition_selected_bg background, while other rows stay
 * unchecked and transparent. Each row's click goes to a ConditionClickListener for this adapter
 * and item. A change to selected appears only after the rows are bound again.
 */
package com.android.module.bs.adapter

import android.graphics.Color
import bloodsugar.BsCondition
import clicks.click
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.honor.ctss.tjzj.R
import listeners.ConditionClickListener

class ConditionAdapter protected constructor() :
   BaseQuickAdapter<BsCondition, BaseViewHolder>(0) {
   var selected: BsCondition? = null

   override fun convert(holder: BaseViewHolder, item: BsCondition) {
      holder.setText(R.id.ac_tv_title, item.title())
      holder.setTextColor(R.id.ac_tv_title, Color.BLACK)
      holder.setImageResource(
         R.id.ac_iv_check,
         if (item === selected) {
            R.drawable.ic_icon_checked
         } else {
            R.drawable.bg_condition_unchecked
         }
      )
      holder.setBackgroundRes(
         R.id.cl_item,
         if (item === selected) R.color.condition_selected_bg else android.R.color.transparent
      )
      holder.itemView.click(listener = ConditionClickListener(this, item))
   }
}
