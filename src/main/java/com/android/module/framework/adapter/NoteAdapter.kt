/*
 * Shows a list of tag strings as selectable TextView items. Tags from existNoteList that also
 * appear in the list start out selected. Each bind shows the formatter's text, styles the item
 * from selectedTags, and attaches a TagClickListener that is given the adapter, the tag and its
 * view.
 */
package com.android.module.framework.adapter

import android.graphics.Color
import android.widget.TextView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.honor.ctss.tjzj.R
import filter.TagClickListener

class NoteAdapter(
    list: MutableList<String>,
    existNoteList: MutableList<String>?,
    val formatter: (String) -> String,
    val onTagSelected: (List<String>) -> Unit
) : BaseQuickAdapter<String, BaseViewHolder>(R.layout.item_tag, list) {
    /**
     * Duplicate entries in existNoteList that are present in the list are each added, so a tag can
     * appear here more than once.
     */
    val selectedTags = mutableListOf<String>()

    init {
        existNoteList?.forEach {
            if(list.contains(it)){
                selectedTags.add(it)
            }
        }
    }

    /**
     * A selected tag gets the selected ripple and white text, and any other tag gets the normal
     * ripple and black text.
     */
    fun updateTagStyle(tag: TextView, isSelected: Boolean) {
        tag.setBackgroundResource(
            if(isSelected) R.drawable.ripple_tag_selected else R.drawable.ripple_tag_normal
        )
        tag.setTextColor(
            if (isSelected) Color.WHITE else Color.BLACK
        )
    }

    override fun convert(holder: BaseViewHolder, item: String?) {
        item?.let {
            // The holder is not recycled, so its click listener and styling stay with a single
            // tag.
            holder.setIsRecyclable(false)
            
            holder.itemView.let {
                if(it is TextView){
                    it.text = formatter(item)
                    updateTagStyle(it, selectedTags.contains(item))
                    it.setOnClickListener(TagClickListener(this, item, it))
                }
            }
        }
    }
}
