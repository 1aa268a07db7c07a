/*
 * Checks the notes picker on the heart-rate result screen. Three stored tags are shown as chips,
 * and a record is saved and opened. Two tags are picked and saved, and the stored record is read
 * back. Reopening the picker and tapping Edit must start the tag editor for a result.
 */
package dialog

import android.content.Intent
import android.os.Looper
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import androidx.test.core.app.ApplicationProvider
import com.honor.ctss.tjzj.R
import data.HeartRateRepository
import heartrate.heartratemonitor.heartrateapp.heartratetracker.TheApp
import heartrate.heartratemonitor.heartrateapp.heartratetracker.db.HeartRateInfo
import heartrate.heartratemonitor.heartrateapp.heartratetracker.tag.EditNotesActivity
import heartrate.heartratemonitor.heartrateapp.heartratetracker.ui.result.ResultActivity
import java.time.Duration
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowChoreographer
import org.robolectric.shadows.ShadowDialog
import prefs.UserSettings
import settings.BPSettings

@RunWith(RobolectricTestRunner::class)
class NotesPickerDialogTest {
    @Before
    fun fresh() {
        ShadowChoreographer.setPaused(true)
        BPSettings.clear()
        UserSettings.clear()
        // The three known tags give chips that the test finds by their text.
        BPSettings.noteTags.run { clear(); addAll(listOf("Tired", "Coffee", "Stress")) }
    }

    /**
     * Each step advances the main looper 100 ms and sleeps briefly, so database work on other
     * threads can land.
     */
    private fun pass() = repeat(20) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
        Thread.sleep(10)
    }

    private fun chip(text: String) = ShadowDialog.getLatestDialog().findViewById<RecyclerView>(R.id.rv_notes).let { list ->
        (0 until list.childCount).map { list.getChildAt(it) }
            .first { it.findViewById<TextView>(R.id.ac_tv_note).text.toString() == text }
    }

    @Test
    fun twoPickedTagsAreSavedOnTheRecordAndEditOpensTheTagEditor() {
        // The record is saved first, so saving the screen updates the stored row instead of adding
        // another one.
        val record = HeartRateInfo().apply { id = 1L; bpm = 70; recordTime = 1L; age = 30; gender = 0; measureState = "resting" }
        HeartRateRepository.save(record)
        val intent = Intent(ApplicationProvider.getApplicationContext(), ResultActivity::class.java).putExtra("", record)
        val screen = Robolectric.buildActivity(ResultActivity::class.java, intent).setup().get().also { pass() }
        screen.findViewById<View>(R.id.notePlaceholder).performClick()
        pass()
        chip("Coffee").performClick()
        pass()
        // Coffee is picked before Tired, and the stored notes keep that order.
        chip("Tired").performClick()
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.btn_confirm).performClick()
        screen.findViewById<View>(R.id.btn_save).performClick()
        pass()
        // Detaching the cached entities makes the query return the stored notes, not the in-memory
        // record.
        TheApp.daoSession.heartRateInfoDao.detachAll()
        assertEquals(listOf("Coffee", "Tired"), HeartRateRepository.queryBetween(0, Long.MAX_VALUE).single().notes)

        screen.findViewById<View>(R.id.notePlaceholder).performClick()
        pass()
        chip("Edit").performClick()
        val started = shadowOf(screen).nextStartedActivityForResult
        // The editor must be started for a result with request code 1001, so the screen can
        // rebuild its tags when the editor returns.
        assertEquals(1001, started.requestCode)
        assertEquals(EditNotesActivity::class.java.name, started.intent.component!!.className)
    }
}
