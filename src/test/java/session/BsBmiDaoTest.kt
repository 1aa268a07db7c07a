package session

import com.android.module.bmi.db.BMIDataBean
import heartrate.heartratemonitor.heartrateapp.heartratetracker.TheApp
import model.BsRecord
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** Records saved through the blood-sugar and BMI DAOs read back from the table with their fields as saved. */
@RunWith(RobolectricTestRunner::class)
class BsBmiDaoTest {
    @Test
    fun bloodSugarRecordReadsBack() {
        val dao = TheApp.daoSession.bsRecordDao
        val id = dao.insert(BsRecord(recordTime = 1_000L, bloodSugar = 5.6, condition = 3, userTag = "note", age = 40))
        dao.detachAll()
        val read = dao.load(id)
        assertEquals(listOf(1_000L, 5.6, 3, "note", 40, null), read.run {
            listOf(recordTime, bloodSugar, condition, userTag, age, temp1Integer)
        })
    }

    @Test
    fun bmiRecordReadsBackWithItsNotes() {
        val dao = TheApp.daoSession.bmiDataBeanDao
        val id = dao.insert(BMIDataBean().apply {
            height = 170.5; weight = 65.2; bmi = 22.4f; heightUnit = 1; notes = listOf("a", "b")
        })
        dao.detachAll()
        val read = dao.load(id)
        assertEquals(listOf(170.5, 65.2, 22.4f, 1, -1, listOf("a", "b")), read.run {
            listOf(height, weight, bmi, heightUnit, weightUnit, notes)
        })
        assertNull(read.recordTime)
    }
}
