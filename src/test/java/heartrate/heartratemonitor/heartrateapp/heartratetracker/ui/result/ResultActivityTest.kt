/*
 * Robolectric tests of the heart-rate result screen: each opens ResultActivity with a record in
 * its intent, or with none for a typed entry, clicks its buttons and dialogs, and then reads the
 * database back to see what was written. Setup pauses frame callbacks and resets both settings
 * stores with age 30, so every test starts alike and its frames run only when its own pass calls
 * move the clock.
 */
package heartrate.heartratemonitor.heartrateapp.heartratetracker.ui.result

import android.content.Intent
import android.os.Looper
import android.view.View
import android.widget.EditText
import android.widget.NumberPicker
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import androidx.test.core.app.ApplicationProvider
import com.honor.ctss.tjzj.R
import data.HeartRateRepository
import heartrate.heartratemonitor.heartrateapp.heartratetracker.TheApp
import heartrate.heartratemonitor.heartrateapp.heartratetracker.db.HeartRateInfo
import java.time.Duration
import knowledge.KnowledgeId
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowChoreographer
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import prefs.UserSettings
import settings.BPSettings

@RunWith(RobolectricTestRunner::class)
class ResultActivityTest {
    /**
     * A fixed millisecond time that saved uses as both id and record time, so each test works on
     * one known row.
     */
    private val day = 1_700_000_000_000L

    @Before
    fun fresh() {
        ShadowChoreographer.setPaused(true)
        BPSettings.clear()
        UserSettings.clear()
        UserSettings.age = 30
    }

    /**
     * Passes info as an extra when given; null opens the screen with no record, the typed-entry
     * case. setup runs the activity up to resumed, then pass(5) gives it half a second.
     */
    private fun open(info: HeartRateInfo?): ResultActivity {
        val intent = Intent(ApplicationProvider.getApplicationContext(), ResultActivity::class.java)
        info?.let { intent.putExtra("", it) }
        return Robolectric.buildActivity(ResultActivity::class.java, intent).setup().get().also { pass(5) }
    }

    /** Lets time pass (frames, and the database writes the screen hands to other threads). */
    private fun pass(steps: Int = 20) = repeat(steps) {
        // One step moves the paused main looper 100 ms on and runs what falls due, then sleeps 10
        // ms of real time; the default 20 steps cover 2 s.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
        Thread.sleep(10)
    }

    /**
     * Stores a resting record, age 30 unless given, and returns it for open; the age tests compare
     * the database against this 30.
     */
    private fun saved(bpm: Int, age: Int = 30) = HeartRateInfo().apply {
        id = day; this.bpm = bpm; recordTime = day; this.age = age; gender = 0; measureState = "resting"
    }.also { HeartRateRepository.save(it) }

    /** The records as stored (not the session's cached objects, which the screen may hold and change). */
    private fun records() = TheApp.daoSession.heartRateInfoDao.detachAll().let { HeartRateRepository.queryBetween(0, Long.MAX_VALUE) }

    private fun <T : View> ResultActivity.view(id: Int) = findViewById<T>(id)

    /**
     * Clicks in the newest dialog and then waits, so the dialog's action has finished before the
     * caller asserts.
     */
    private fun clickDialog(id: Int) {
        ShadowDialog.getLatestDialog().findViewById<View>(id).performClick()
        pass()
    }

    @Test
    fun freshMeasurementShowsDoneAndIsSavedOnBack() {
        // A record built here and not stored first: the button reads Done, and Back is what writes
        // it, as exactly one row.
        val screen = open(HeartRateInfo().apply { bpm = 72; recordTime = day; longBak1 = -1L })
        assertEquals("Done", screen.view<TextView>(R.id.btn_save).text.toString())
        screen.onBackPressed()
        pass()
        assertTrue(screen.isFinishing)
        assertEquals(listOf(72), records().map { it.bpm })
    }

    @Test
    fun manualRecordRefusesEmptyBpmThenSavesTypedValue() {
        val screen = open(null)
        // Save with the bpm field empty only shows the range toast; nothing is stored.
        screen.view<View>(R.id.btn_save).performClick()
        pass()
        assertEquals(ApplicationProvider.getApplicationContext<TheApp>().getString(R.string.note_valid_values_range), ShadowToast.getTextOfLatestToast())
        assertTrue(records().isEmpty())
        screen.view<EditText>(R.id.et_bpm_value).setText("75")
        assertEquals("Normal", screen.view<TextView>(R.id.tv_result).text.toString())
        Thread.sleep(600) // the button ignores a second click within half a second
        screen.view<View>(R.id.btn_save).performClick()
        pass()
        assertEquals(listOf(75 to "resting"), records().map { it.bpm to it.measureState })
        assertTrue(screen.isFinishing)
    }

    @Test
    fun editingAgeShowsSaveBarAndSaveWritesIt() {
        val screen = open(saved(70))
        // A stored record opens with the save bar hidden; only an edit brings it up.
        assertEquals(View.GONE, screen.view<View>(R.id.layer_save).visibility)
        screen.view<View>(R.id.ll_age).performClick()
        ShadowDialog.getLatestDialog().findViewById<NumberPicker>(R.id.picker).value = 45
        clickDialog(R.id.btn_confirm)
        assertEquals(View.VISIBLE, screen.view<View>(R.id.layer_save).visibility)
        assertEquals("Save", screen.view<TextView>(R.id.btn_save).text.toString())
        screen.view<View>(R.id.btn_save).performClick()
        pass()
        assertEquals(listOf(45), records().map { it.age })
    }

    @Test
    fun leavingWithUnsavedChangesAsksAndDiscardKeepsTheRecord() {
        val screen = open(saved(70))
        screen.view<View>(R.id.ll_age).performClick()
        ShadowDialog.getLatestDialog().findViewById<NumberPicker>(R.id.picker).value = 45
        clickDialog(R.id.btn_confirm)
        // With the age edit unsaved, Back asks first, and the dialog's negative button is the
        // discard choice.
        screen.onBackPressed()
        assertEquals("Discard", ShadowDialog.getLatestDialog().findViewById<TextView>(R.id.btn_negative).text.toString())
        clickDialog(R.id.btn_negative)
        assertTrue(screen.isFinishing)
        // Still the 30 stored by saved, so discarding wrote nothing.
        assertEquals(listOf(30), records().map { it.age })
    }

    @Test
    fun deleteAsksThenRemovesTheRecord() {
        val screen = open(saved(70))
        screen.view<View>(R.id.btn_delete).performClick()
        clickDialog(R.id.btn_positive)
        assertTrue(records().isEmpty())
        assertTrue(screen.isFinishing)
    }

    @Test
    fun zonesListExpands() {
        // At 110 bpm the verdict is Fast; the zone list has three rows but starts collapsed at
        // height 0.
        val screen = open(saved(110))
        val list = screen.view<RecyclerView>(R.id.rv_interval)
        assertEquals("Fast", screen.view<TextView>(R.id.tv_result).text.toString())
        assertEquals(3, list.adapter!!.itemCount)
        assertEquals(0, list.layoutParams.height)
        screen.view<View>(R.id.iv_result_control).performClick()
        // One second of frames for the click to grow the list.
        pass(10)
        assertTrue(list.layoutParams.height > 0)
    }

    @Test
    fun knowledgeCardOpensTheArticle() {
        val screen = open(saved(70))
        // A 70 bpm record's first card leads to KNOWLEDGE_04; the target is checked by its class
        // name as a string.
        screen.view<RecyclerView>(R.id.rvList).getChildAt(0).performClick()
        pass()
        val started = shadowOf(screen).nextStartedActivity
        assertEquals("com.android.module.framework.activity.KnowledgeDetailActivity", started.component!!.className)
        assertEquals(KnowledgeId.KNOWLEDGE_04, started.getSerializableExtra("knowledge"))
    }
}
