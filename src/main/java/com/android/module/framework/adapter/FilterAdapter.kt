/*
 * Renders filter rows of two kinds and reports the user's tag choices. A Measure row (type 0)
 * splits its tags into resting and exercise lists, each shown in a flexbox RecyclerView through a
 * TagListAdapter. A Group row (type 1) shows all its tags through a TagsAdapter. Each title is a
 * stored base title plus a countLabel count, and updater objects passed to the inner adapters as
 * change callbacks rebuild it. dispatchSelection collects every item's selected tags for onChange.
 */
package com.android.module.framework.adapter

import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import locale.AppLocale
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.google.android.flexbox.FlexDirection
import com.google.android.flexbox.FlexboxLayoutManager
import com.honor.ctss.tjzj.R
import filter.ItemClickListener
import filter.TagClickListener
import filter.GroupTitleUpdater
import com.google.android.flexbox.FlexboxItemDecoration as TagDividerDecoration
import notes.toNoteText
import filter.FilterItem
import filter.FilterTag

class FilterAdapter(
    private val items: List<FilterItem>,
    type: Int,
    private val colors: List<Int>,
    private val onChange: (List<Pair<String, List<FilterTag>>>?) -> Unit
) : BaseMultiItemQuickAdapter<FilterItem, BaseViewHolder>(items) {

    /**
     * Shared by every Measure row: each bind clears and refills them, so they hold the tags of the
     * row bound last, which TitleUpdater counts.
     */
    val restingList by lazy(RestingListFactory())
    val exerciseList by lazy(ExerciseListFactory())

    /**
     * Measure rows (type 0) get a layout only when type is 0; group rows (type 1) always do.
     */
    init {
        if (type == 0) {
            addItemType(0, R.layout.item_filter_measure_tag)
        }
        addItemType(1, R.layout.item_filter)
    }

    // Reports the selected tags of every item, or null when nothing is selected at all.
    fun dispatchSelection() {
        val result = arrayListOf<Pair<String, List<FilterTag>>>()
        // Stays true only while every item so far has no selected tag, and once false it stays
        // false. For example, with A having none and B two, the result [(A, []), (B, [two tags])]
        // is passed on.
        var noneSelected = true
        for (item in items) {
            val selectedTags = item.tags.filter { it.selected }
            result.add(Pair(item.title, selectedTags))
            if (noneSelected) {
                noneSelected = selectedTags.isEmpty()
            }
        }
        if (noneSelected) {
            onChange(null)
        } else {
            onChange(result)
        }
    }

    override fun convert(holder: BaseViewHolder, item: FilterItem?) {
        item?.let { i ->
            when (i.itemType) {
                0 -> {
                    if (i is FilterItem.Measure) {
                        // The bare title is stored as the view tag so the title updaters can
                        // rebuild the text with a new count without the item.
                        holder.setTag(R.id.tv_title, i.title)
                        val title =
                            "${holder.getView<TextView>(R.id.tv_title).tag} ${
                                countLabel(
                                    i.tags.count { it.selected })
                            }"
                        holder.setText(
                            R.id.tv_title,
                            title
                        )
                        // Both layers are reset with false before the lists are checked and
                        // switched with true only for a non-empty list, so a recycled holder never
                        // keeps the previous row's layers.
                        holder.setGone(R.id.exercise_layer, false)
                        holder.setGone(R.id.resting_layer, false)
                        // Tags with one of the five resting keys, or a null or empty key, go to
                        // the resting list. The exercise filter below takes exactly the rest, so
                        // each tag lands in one list; keys [sitting, running, null] split into
                        // [sitting, null] and [running].
                        val restingTags = i.tags.filter {
                            when (it.key) {
                                "resting" -> true
                                "sitting" -> true
                                "standing" -> true
                                "on_bed" -> true
                                "meditation" -> true
                                else -> it.key.isNullOrEmpty()
                            }
                        }
                        restingList.clear()
                        restingList.addAll(restingTags)
                        if (restingList.isNotEmpty()) {
                            holder.setGone(R.id.resting_layer, true)
                            val rv = holder.getView<RecyclerView>(R.id.rv_resting)
                            setupTags(rv, restingList, holder)
                        }
                        val exerciseTags = i.tags.filter {
                            when (it.key) {
                                "resting" -> false
                                "sitting" -> false
                                "standing" -> false
                                "on_bed" -> false
                                "meditation" -> false
                                else -> it.key.isNullOrEmpty().not()
                            }
                        }
                        exerciseList.clear()
                        exerciseList.addAll(exerciseTags)
                        if (exerciseList.isNotEmpty()) {
                            holder.setGone(R.id.exercise_layer, true)
                            val rv = holder.getView<RecyclerView>(R.id.rv_exercise)
                            setupTags(rv, exerciseList, holder)
                        }

                    }
                }

                1 -> {
                    if (i is FilterItem.Group) {
                        holder.setTag(R.id.tv_title, i.title)
                        val title =
                            "${holder.getView<TextView>(R.id.tv_title).tag} ${
                                countLabel(
                                    i.tags.count { it.selected })
                            }"
                        holder.setText(
                            R.id.tv_title,
                            title
                        )
                        val rcvTags = holder.getView<RecyclerView>(R.id.rv_tag)
                        // The layout manager and the divider are each added only once per
                        // RecyclerView, since holders are reused and a second decoration would
                        // draw extra dividers.
                        if (rcvTags.layoutManager == null) {
                            val manager = FlexboxLayoutManager(mContext)
                            manager.flexDirection = FlexDirection.ROW
                            rcvTags.layoutManager = manager
                        }
                        if (rcvTags.itemDecorationCount == 0) {
                            val itemDecoration = TagDividerDecoration(mContext)
                            itemDecoration.setDrawable(
                                mContext.resources.getDrawable(
                                    R.drawable.divider_filter_tags
                                )
                            )
                            rcvTags.addItemDecoration(itemDecoration)
                        }
                        // A new TagsAdapter is set on each bind, with a GroupTitleUpdater for this
                        // holder and item as its change callback.
                        rcvTags.adapter =
                            TagsAdapter(
                                i.tags,
                                GroupTitleUpdater(holder, this, i)
                            )
                    }
                }
            }
        }
    }

    /**
     * A count of zero shows the exe_all text uppercased with AppLocale.current, and any other
     * count shows its digits. Either one is formatted into brackets_xx, so 3 gives brackets_xx
     * filled with "3".
     */
    fun countLabel(i: Int): String {
        val countText = if (i == 0) {
            mContext.getString(R.string.exe_all).uppercase(AppLocale.current)
        } else {
            i.toString()
        }
        return mContext.getString(R.string.brackets_xx, countText)
    }

    /**
     * Unlike the group path, this sets a new FlexboxLayoutManager on every call, and only the
     * divider is guarded against duplicates. The TagListAdapter gets a TitleUpdater so toggles
     * refresh this row's title.
     */
    private fun setupTags(
        rv: RecyclerView,
        list: List<FilterTag>,
        holder: BaseViewHolder
    ) {
        val manager = FlexboxLayoutManager(mContext)
        manager.flexDirection = FlexDirection.ROW
        rv.layoutManager = manager
        if (rv.itemDecorationCount == 0) {
            val itemDecoration = TagDividerDecoration(mContext)
            itemDecoration.setDrawable(
                mContext.resources.getDrawable(
                    R.drawable.divider_filter_tags
                )
            )
            rv.addItemDecoration(itemDecoration)
        }
        rv.adapter =
            TagListAdapter(list, TitleUpdater(holder, this))
    }

    /**
     * Lists a Measure row's tags; each click goes to an ItemClickListener that gets the tag, this
     * adapter, the holder and the outer FilterAdapter.
     */
    inner class TagListAdapter(
        list: List<FilterTag>,
        val onChange: () -> Unit
    ) : BaseQuickAdapter<FilterTag, BaseViewHolder>(R.layout.item_filter_tag, list) {
        /**
         * Maps the tag key to a label; any other key, including null, falls back to
         * R.string.resting, so an unlisted key such as cycling shows the resting label.
         */
        fun bindState(holder: BaseViewHolder, selected: Boolean, tag: FilterTag) {
            holder.itemView.isSelected = selected
            holder.setText(
                R.id.tv_state,
                when (tag.key) {
                    "resting" -> R.string.resting
                    "sitting" -> R.string.bp3_tag_sit
                    "standing" -> R.string.tag_stand
                    "on_bed" -> R.string.bp3_tag_get_up
                    "meditation" -> R.string.meditate
                    "walking" -> R.string.walking_normal
                    "running" -> R.string.running
                    "jumping" -> R.string.jumping
                    "swimming" -> R.string.swimming
                    "exercise" -> R.string.exercise
                    else -> R.string.resting
                }
            )
        }

        override fun convert(holder: BaseViewHolder, item: FilterTag?) {
            item?.let { i ->
                bindState(holder, i.selected, i)
                holder.itemView.setOnClickListener(ItemClickListener(i, this, holder, this@FilterAdapter))
            }
        }
    }

    /**
     * Lists a Group row's tags; a bind sets nothing unless the item view is a TextView.
     */
    inner class TagsAdapter(
        dataList: List<FilterTag>,
        val onChange: () -> Unit
    ) : BaseQuickAdapter<FilterTag, BaseViewHolder>(R.layout.item_filter_tag, dataList) {

        override fun convert(holder: BaseViewHolder, item: FilterTag?) {
            item?.let {
                (holder.itemView as? TextView)?.let { view ->
                    view.text = if (it.kind == "notes") {
                        "#" + it.key.toNoteText(mContext, colors)
                    } else {
                        it.key
                    }
                    view.isSelected = it.selected

                    view.setOnClickListener(TagClickListener(it, view, this, this@FilterAdapter))
                }
            }
        }
    }

}
