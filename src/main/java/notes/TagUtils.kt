/*
 * Adds [by] to a position, so offset(0, 1) gives tab 1.
 */
package notes

object TagUtils {
    /** The tab number (1..3) of an EditFragment's position (0..2) when [by] is 1. */
    @JvmStatic
    fun offset(position: Int, by: Int) = position + by
}
