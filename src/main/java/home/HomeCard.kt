/*
 * Home screen cards for a multi-type list, where the item type picks each card's layout.
 */
package home

import com.chad.library.adapter.base.entity.MultiItemEntity

/** A home card: the measure card (item type 0) or a record kind's card (item type 1). */
sealed class HomeCard(private val type: Int) : MultiItemEntity {
    /** What a card shows: its title, picture, record count, and whether a measurement was taken. */
    class Info(val title: String, val icon: Int, val count: Int, val measured: Boolean)

    /**
     * The list adapter reads this to choose layout 0 or 1.
     */
    override fun getItemType() = type

    class MeasureEntity(val info: Info) : HomeCard(0)
    class ImageEntity(val info: Info) : HomeCard(1)
}
