/*
 * Reads and writes heart-rate records through the generated DAO, and keeps note text in
 * BPSettings.
 */
package data

import heartrate.heartratemonitor.heartrateapp.heartratetracker.TheApp
import heartrate.heartratemonitor.heartrateapp.heartratetracker.db.HeartRateInfo
import heartrate.heartratemonitor.heartrateapp.heartratetracker.db.gen.HeartRateInfoDao
import settings.BPSettings

/** The heart-rate records in the database. Callers choose the thread (they call from coroutines). */
object HeartRateRepository {
    /**
     * A getter, so each call reads TheApp's session anew.
     */
    private val dao get() = TheApp.daoSession.heartRateInfoDao

    fun queryBetween(start: Long, end: Long): MutableList<HeartRateInfo> =
        dao.queryBuilder().where(HeartRateInfoDao.Properties.RecordTime.between(start, end)).list()

    fun insert(info: HeartRateInfo) {
        // Plain insert, unlike save.
        dao.insert(info)
    }

    /** Adds the record, or replaces the one with its id. */
    fun save(info: HeartRateInfo) {
        dao.insertOrReplace(info)
    }

    fun delete(info: HeartRateInfo) {
        dao.delete(info)
    }

    fun delete(list: List<HeartRateInfo>) {
        // Deletes the whole list in one transaction.
        dao.deleteInTx(list)
    }

    /** Keeps the notes of a record among the user's note tags. */
    fun saveNotes(notes: List<String>) {
        // The notes go to the shared tag list, not to the record.
        BPSettings.noteTags.addAll(notes)
    }

    fun queryAll(): List<HeartRateInfo> = dao.loadAll()
}
