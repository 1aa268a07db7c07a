/*
 * Provides click and title helpers for the filter list. A tag tap flips the tag's selected flag,
 * refreshes how the tag looks, lets the owning tag adapter react, and then has the FilterAdapter
 * report the new selection. This order means the report always sees the flipped flag.
 */
package filter

import android.view.View
import android.widget.TextView
import com.chad.library.adapter.base.BaseViewHolder
import com.honor.ctss.tjzj.R
import com.android.module.framework.adapter.FilterAdapter

/** A tap on a measure-state tag turns it on or off, updates the title count and reports the selection. */
class ItemClickListener(
    private val tag: FilterTag,
    private val adapter: FilterAdapter.TagListAdapter,
    private val holder: BaseViewHolder,
    private val filterAdapter: FilterAdapter
) : View.OnClickListener {
    override fun onClick(v: View) {
        tag.selected = !tag.selected
        // Tags in a TagListAdapter are redrawn through bindState, while the group tags below only
        // set the TextView's selected state.
        adapter.bindState(holder, tag.selected, tag)
        adapter.onChange()
        filterAdapter.dispatchSelection()
    }
}

/** A tap on a tag of a group turns it on or off, updates the group's title count and reports the selection. */
class TagClickListener(
    private val tag: FilterTag,
    private val view: TextView,
    private val adapter: FilterAdapter.TagsAdapter,
    private val filterAdapter: FilterAdapter
) : View.OnClickListener {
    override fun onClick(v: View) {
        tag.selected = !tag.selected
        view.isSelected = tag.selected
        adapter.onChange()
        filterAdapter.dispatchSelection()
    }
}

/** Rebuilds a group's title from its bare title and the count of its selected tags. */
class GroupTitleUpdater(
    private val holder: BaseViewHolder,
    private val adapter: FilterAdapter,
    private val item: FilterItem
) : () -> Unit {
    override fun invoke() {
        // The bare title is read from the TextView's tag, so it must be stored there before this
        // runs. Rewriting the text leaves the tag intact, so repeated updates never stack counts
        // onto the title.
        val title = "${holder.getView<TextView>(R.id.tv_title).tag} ${adapter.countLabel(item.tags.count { it.selected })}"
        holder.setText(R.id.tv_title, title)
    }
}
