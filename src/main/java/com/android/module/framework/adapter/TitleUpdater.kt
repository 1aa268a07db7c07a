/*
 * Rebuilds a Measure row's title after a tag toggle from the base title kept in the view tag, plus
 * a bracketed count of selected tags across FilterAdapter's resting and exercise lists.
 */
package com.android.module.framework.adapter

import android.widget.TextView
import com.chad.library.adapter.base.BaseViewHolder
import com.honor.ctss.tjzj.R

class TitleUpdater(
    private val holder: BaseViewHolder,
    private val adapter: FilterAdapter
) : () -> Unit {
    override fun invoke() {
        val title =
            "${holder.getView<TextView>(R.id.tv_title).tag} ${
                adapter.countLabel(adapter.exerciseList.count { it.selected } + adapter.restingList.count { it.selected })
            }"
        holder.setText(
            R.id.tv_title,
            title
        )
    }
}
