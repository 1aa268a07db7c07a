/*
 * Robolectric test of the home tab's cards: it stores two heart-rate rows, one blood-pressure row
 * and two blood-sugar rows, one marked deleted, then opens MainActivity on the home tab and reads
 * the counts shown. It then clicks cards and the measure button to check which screen starts or
 * which tab is chosen. The h1000dp qualifier gives a screen tall enough for the first four cards
 * to be laid out as children of the list.
 */
package main

import android.os.Looper
import android.view.View
import android.widget.TextView
import bpmodel.BPRecord
import androidx.recyclerview.widget.RecyclerView
import com.honor.ctss.tjzj.R
import data.HeartRateRepository
import heartrate.heartratemonitor.heartrateapp.heartratetracker.TheApp
import heartrate.heartratemonitor.heartrateapp.heartratetracker.db.HeartRateInfo
import heartrate.heartratemonitor.heartrateapp.heartratetracker.ui.InnerHomeActivity
import heartrate.heartratemonitor.heartrateapp.heartratetracker.ui.MainActivity
import java.time.Duration
import model.BsRecord
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "h1000dp")
class HomeFragmentTest {
    /**
     * Ten 100 ms steps of the main looper, each with a 10 ms real sleep, so loads on other threads
     * finish before the cards are read.
     */
    private fun pass() = repeat(10) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
        Thread.sleep(10)
    }

    @Test
    fun cardsShowCountsAndOpenTheirScreens() {
        listOf(70, 80).forEachIndexed { i, value ->
            HeartRateRepository.save(HeartRateInfo().apply { bpm = value; recordTime = 1_700_000_000_000L + i; age = 30 })
        }
        TheApp.daoSession.bpRecordDao.insert(BPRecord(120, 80, 70).apply { createTime = 1L; recordTime = 1L })
        TheApp.daoSession.bsRecordDao.insert(BsRecord(1L, 1L, 1L, 5.2))
        // Marked deleted, so not counted: cards 1 and 2 both read 1 record.
        TheApp.daoSession.bsRecordDao.insert(BsRecord(2L, 2L, 2L, 6.0, isDeleted = true))
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        main.binding.navView.selectedItemId = R.id.navigation_home
        pass()
        val cards = main.findViewById<RecyclerView>(R.id.rv_home)
        val measure = cards.getChildAt(0)
        assertEquals("2 records", measure.findViewById<TextView>(R.id.tv_count).text.toString())
        assertEquals("Measure again", measure.findViewById<TextView>(R.id.btn_measurenow).text.toString())
        assertEquals("1 record", cards.getChildAt(1).findViewById<TextView>(R.id.tv_count).text.toString())
        assertEquals("1 record", cards.getChildAt(2).findViewById<TextView>(R.id.tv_count).text.toString())
        assertEquals(View.GONE, cards.getChildAt(3).findViewById<View>(R.id.tv_count).visibility)

        cards.getChildAt(2).performClick()
        val opened = shadowOf(main).nextStartedActivity
        assertEquals(InnerHomeActivity::class.java.name, opened.component!!.className)
        // The reads' defaults, 0 here and -1 below, differ from the expected values, so a missing
        // extra fails the test.
        assertEquals(2, opened.getIntExtra("", 0))
        measure.performClick()
        assertEquals(0, shadowOf(main).nextStartedActivity.getIntExtra("", -1))

        measure.findViewById<View>(R.id.btn_measurenow).performClick()
        pass()
        assertEquals(R.id.navigation_measure, main.binding.navView.selectedItemId)
    }
}
