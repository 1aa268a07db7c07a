/*
 * Binds note strings as selectable chips and tracks the picked ones in selected. The constructor
 * seeds selected from the passed tags. convert then styles each chip from that list and attaches a
 * NoteClickListener that gets the item, this adapter and the holder.
 */
package com.android.module.framework.adapter

import android.app.Activity
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.honor.ctss.tjzj.R
import filter.NoteClickListener
import util.LocaleTextHelper

class EditNoteDialogAdapter(
    private val activity: Activity,
    tagData: List<String>?,
    private val data: List<String>,
    private val colors: List<Int>,
    private val maxCount: Int,
    val onConfirm: (Boolean, List<String>) -> Unit
) : BaseQuickAdapter<String, BaseViewHolder>(R.layout.item_chip, data) {

    /**
     * Picked note strings; convert reads this on every bind to choose each chip's selected state.
     */
    val selected = arrayListOf<String>()

    /**
     * Keeps only passed tags that also appear in data, in tagData order; a repeated tag is added
     * once per repeat, so tagData [a, a, z] with data [a, b] gives [a, a].
     */
    init {
        setHasStableIds(true)
        if (tagData != null) {
            for (d in tagData) {
                if (data.contains(d)) {
                    selected.add(d)
                }
            }
        }
    }

    override fun convert(holder: BaseViewHolder, item: String?) {
        item?.let { i ->
            holder.setText(
                R.id.ac_tv_note,
                LocaleTextHelper.getNoteText(i, activity)
            )
            holder.getView<ConstraintLayout>(R.id.cl_item_root)
                .setOnClickListener(NoteClickListener(i, this, holder))
            // The entry equal to the localized edit_add string is matched first and is never shown
            // selected, even if selected contains it.
            when (i) {
                activity.getString(R.string.edit_add) -> {
                    holder.setGone(R.id.ac_iv_icon, true)
                    holder.setGone(R.id.s, true)
                    holder.getView<View>(R.id.cl_item_root).isSelected = false
                    holder.itemView.setBackgroundResource(R.drawable.ripple_filter_tag_edit)
                }

                else -> {
                    if (selected.contains(i)) {
                        holder.setGone(R.id.ac_iv_icon, false)
                        holder.setGone(R.id.s, false)
                        holder.getView<View>(R.id.cl_item_root).isSelected = true
                        holder.itemView.setBackgroundResource(R.drawable.ripple_filter_tag)
                    } else {
                        holder.setGone(R.id.ac_iv_icon, false)
                        holder.setGone(R.id.s, false)
                        holder.getView<View>(R.id.cl_item_root).isSelected = false
                        holder.itemView.setBackgroundResource(R.drawable.ripple_filter_tag)
                    }
                }
            }
        }
    }

}
