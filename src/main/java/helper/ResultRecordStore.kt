/*
 * Keeps the result screen's readings in one shared list in memory.
 */
package helper

/** One reading shown on the result screen. */
data class ResultRecord(val gender: Int, val age: Int, val isResting: Boolean, val bpm: Int)

/** The readings shown on the result screen while it is open. */
object ResultRecordStore {
    /**
     * One list for the whole process; it lasts only as long as the process does.
     */
    val records: MutableList<ResultRecord> = ArrayList()
}
