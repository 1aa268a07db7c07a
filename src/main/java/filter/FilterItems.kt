/*
 * Models the record filter: each FilterItem is a titled group of FilterTags, and its item type
 * picks the row layout in a multi-type adapter, while each tag's selected flag changes in place as
 * the user picks.
 */
package filter

import com.chad.library.adapter.base.entity.MultiItemEntity

/** A tag the record filter offers: a measure state or a note ([kind] "notes"); [selected] when it filters. */
class FilterTag(val key: String?, var selected: Boolean, val kind: String)

/** A group of the filter's tags: the measure states (item type 0) or another group (item type 1). */
sealed class FilterItem(val title: String, val tags: List<FilterTag>, private val type: Int) : MultiItemEntity {
    override fun getItemType() = type

    class Measure(title: String, tags: List<FilterTag>) : FilterItem(title, tags, 0)
    class Group(title: String, tags: List<FilterTag>) : FilterItem(title, tags, 1)
}
