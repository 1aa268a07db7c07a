/*
 * A display row for one heart-rate zone; the title and range properties read name, min and max.
 */
package model

/** One heart-rate zone: [min]..[max] bpm; [selected] when the record's bpm falls in it. */
class IntervalItem(val name: String, val min: Int, val max: Int, val color: Int, val selected: Boolean) {
    val title: CharSequence get() = name
    /**
     * With a min of 100 and a max of 120 this reads "100-120".
     */
    val subtitle: CharSequence get() = "$min-$max"
    val rangeStart get() = min
    val rangeEnd get() = max
}
