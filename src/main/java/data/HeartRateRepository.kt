package data

import heartrate.heartratemonitor.heartrateapp.heartratetracker.db.HeartRateInfo

object HeartRateRepository {
    private val records = ArrayList<HeartRateInfo>()

    fun queryBetween(start: Long, end: Long): MutableList<HeartRateInfo> =
        records.filter { it.recordTime in start..end }.toMutableList()

    fun delete(list: List<HeartRateInfo>) {
        records.removeAll(list.toSet())
    }

    fun insert(info: HeartRateInfo) {
        records.add(info)
    }

    fun queryAll(): List<HeartRateInfo> = records.toList()
}
