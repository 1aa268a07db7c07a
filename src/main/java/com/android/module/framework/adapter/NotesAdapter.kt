/*
 * Shows each string in a TextView item, using the text size and color resources given to the
 * constructor.
 */
package com.android.module.framework.adapter

import android.util.TypedValue.COMPLEX_UNIT_PX
import android.widget.TextView
import androidx.core.content.ContextCompat
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.honor.ctss.tjzj.R

class NotesAdapter(
    list: MutableList<String>?,
    val textSizeRes: Int = R.dimen.sp_15,
    val textColorRes: Int = R.color.text_202F42
) : BaseQuickAdapter<String, BaseViewHolder>(R.layout.item_note, list) {

    override fun convert(holder: BaseViewHolder, item: String?) {
        holder.itemView.let {
            if (it is TextView) {
                // getDimension already returns pixels, so passing COMPLEX_UNIT_PX stops the size
                // from being scaled a second time.
                it.setTextSize(COMPLEX_UNIT_PX,it.context.resources.getDimension(textSizeRes))
                it.setTextColor(ContextCompat.getColor(it.context, textColorRes))
                it.text = item
            }
        }
    }
}
