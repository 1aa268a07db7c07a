/*
 * Tests the record list screen, whose record type comes from an int intent extra: 0 is used with
 * heart-rate records, 1 with blood-pressure records and 2 for the blood-sugar case. start() builds
 * the activity and then calls pass(), which alternates virtual main-looper time with short real
 * sleeps. Tests save records through HeartRateRepository or the DAO, either before opening or
 * before a lifecycle cycle. They then check row counts, the empty header and which activity the
 * add control starts.
 */
package heartrate.heartratemonitor.heartrateapp.heartratetracker.ui

import android.content.Intent
import android.os.Looper
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import androidx.test.core.app.ApplicationProvider
import bpmodel.BPRecord
import com.android.module.bp.ui.BPAddRecordActivity
import com.honor.ctss.tjzj.R
import data.HeartRateRepository
import heartrate.heartratemonitor.heartrateapp.heartratetracker.TheApp
import heartrate.heartratemonitor.heartrateapp.heartratetracker.db.HeartRateInfo
import java.time.Duration
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

@RunWith(RobolectricTestRunner::class)
class InnerHomeActivityTest {
    /**
     * The loop runs ten rounds, each of 100 ms of virtual time and a 10 ms real sleep. The virtual
     * time runs delayed main-thread tasks, and the sleep lets work on other threads run between
     * rounds, which a single idle() could miss.
     */
    private fun pass() = repeat(10) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
        Thread.sleep(10)
    }

    private fun start(type: Int) = Robolectric.buildActivity(InnerHomeActivity::class.java,
        Intent(ApplicationProvider.getApplicationContext(), InnerHomeActivity::class.java).putExtra("", type)
    ).setup().also { pass() }

    private fun open(type: Int): InnerHomeActivity = start(type).get()

    private fun InnerHomeActivity.rows() = findViewById<RecyclerView>(R.id.rv_records).childCount

    @Test
    fun stateFilterNarrowsListAndHeaderCount() {
        listOf("resting" to 70, "running" to 130).forEachIndexed { i, (state, value) ->
            HeartRateRepository.save(HeartRateInfo().apply {
                // Record times one minute apart, 1_700_000_000_000 and 1_700_000_060_000, keep the
                // two records distinct and ordered.
                bpm = value; recordTime = 1_700_000_000_000L + i * 60_000L; age = 30; measureState = state
            })
        }
        val screen = open(0)
        assertEquals(2, screen.rows())
        // Clicking includeAddRecord is what opens the filter dialog that is read below.
        screen.findViewById<View>(R.id.includeAddRecord).performClick()
        pass()
        // The filter dialog's list holds the state group as its first child, and the first chip
        // inside its rv_resting list is the resting option.
        val states = ShadowDialog.getLatestDialog().findViewById<RecyclerView>(R.id.rv_filter).getChildAt(0)
        val resting = states.findViewById<RecyclerView>(R.id.rv_resting).getChildAt(0) as TextView
        assertEquals("Resting", resting.text.toString())
        resting.performClick()
        pass()
        // Only the 70 bpm resting record remains, and the header reports the filtered count.
        assertEquals(1, screen.rows())
        assertEquals("Filtered (1)", screen.findViewById<TextView>(R.id.tvFilterCount).text.toString())
    }

    @Test
    fun bloodPressureTypeListsSavedRecordsWhenShownAgain() {
        val controller = start(1)
        val screen = controller.get()
        assertEquals(View.VISIBLE, screen.findViewById<View>(R.id.emptyHeader).visibility)
        screen.findViewById<View>(R.id.clEmptyAdd).performClick()
        assertEquals(BPAddRecordActivity::class.java.name, shadowOf(screen).nextStartedActivity.component!!.className)
        // The record is inserted straight through the DAO while the add screen would be in front,
        // so the list has to reload to show it.
        TheApp.daoSession.bpRecordDao.insert(BPRecord(120, 80, 70).apply { createTime = 1L; recordTime = 1_700_000_000_000L })
        // Cycling the lifecycle back to resumed makes the same activity reload its data; the
        // activity is not rebuilt.
        controller.pause().stop().restart().start().resume()
        pass()
        assertEquals(1, screen.findViewById<RecyclerView>(R.id.recyclerView).childCount)
        assertEquals(View.GONE, screen.findViewById<View>(R.id.emptyHeader).visibility)
    }

    @Test
    fun bloodSugarEmptyStateAddOpensNothing() {
        val screen = open(2)
        screen.findViewById<View>(R.id.clEmptyAdd).performClick()
        // A null next intent proves that the add control started no screen for this type.
        assertNull(shadowOf(screen).nextStartedActivity)
    }

    @Test
    fun noRecordsShowsEmptyState() {
        val screen = open(0)
        assertEquals(0, screen.rows())
        assertEquals(View.VISIBLE, screen.findViewById<View>(R.id.emptyHeader).visibility)
        screen.findViewById<View>(R.id.clEmptyAdd).performClick()
        assertEquals(
            "heartrate.heartratemonitor.heartrateapp.heartratetracker.ui.result.ResultActivity",
            shadowOf(screen).nextStartedActivity.component!!.className
        )
    }
}
