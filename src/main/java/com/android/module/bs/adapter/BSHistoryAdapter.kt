/*
 * Binds each blood-sugar history row. When the row view is a BsRecordItemView, it gets the record,
 * with false as the second bindRecord argument, and a HistoryClickListener for this adapter and
 * record, passed through click with 600L. Rows of other view types are left unbound.
 */
package com.android.module.bs.adapter

import androidx.fragment.app.q_2
import bloodsugar.BsRecord
import clicks.click
import com.android.module.bs.views.BsRecordItemView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.honor.ctss.tjzj.R
import listeners.HistoryClickListener

class BSHistoryAdapter(val fragment: q_2, data: List<BsRecord>) :
   BaseQuickAdapter<BsRecord, BaseViewHolder>(R.layout.item_bs_history, data) {
   override fun convert(holder: BaseViewHolder, item: BsRecord) {
      val view = holder.itemView
      if (view is BsRecordItemView) {
         view.bindRecord(item, false)
         view.click(600L, HistoryClickListener(this, item))
      }
   }
}
