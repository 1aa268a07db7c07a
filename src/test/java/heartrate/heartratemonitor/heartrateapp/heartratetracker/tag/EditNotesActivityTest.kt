/*
 * Drives the note-tag editor with two stored tags. It deletes a tag, adds one through a text
 * dialog, checks that the new chip does not reopen the dialog, and checks that saving stores the
 * edited set. Separately, going back after a change must ask about saving, and declining keeps the
 * stored tags.
 */
package heartrate.heartratemonitor.heartrateapp.heartratetracker.tag

import android.app.AlertDialog
import android.os.Looper
import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.honor.ctss.tjzj.R
import java.time.Duration
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowAlertDialog
import org.robolectric.shadows.ShadowDialog
import settings.BPSettings

@RunWith(RobolectricTestRunner::class)
class EditNotesActivityTest {
    @Before
    fun fresh() {
        // Each test starts from the same two stored tags.
        BPSettings.noteTags.run { clear(); addAll(listOf("Tired", "Coffee")) }
    }

    /**
     * Ten 100 ms steps give one second of simulated time for list updates.
     */
    private fun pass() = repeat(10) { shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100)) }

    private fun open() = Robolectric.buildActivity(EditNotesActivity::class.java).setup().get().also { pass() }

    /** The chip of [text] on the shown tab ("+ New" is the last one). */
    private fun EditNotesActivity.chip(text: String): View {
        // The chip is taken from the resumed tab's list, because other tab fragments may be
        // attached but not shown.
        val list = supportFragmentManager.fragments.single { it.isResumed }.view as RecyclerView
        return (0 until list.childCount).map { list.getChildAt(it) }
            .first { it.findViewById<TextView>(R.id.ac_tv_note).text.toString() == text }
    }

    @Test
    fun addAndDeleteATagThenSaveKeepsTheList() {
        val screen = open()
        screen.chip("Tired").findViewById<View>(R.id.ac_iv_delete).performClick()
        pass()
        screen.chip("+ New").performClick()
        val ask = ShadowAlertDialog.getLatestAlertDialog()
        (shadowOf(ask).view as EditText).setText("Walk")
        ask.getButton(AlertDialog.BUTTON_POSITIVE).performClick()
        pass()
        // the row that held "+ New" now shows the new tag: a tap on it, past the click's half-second guard, asks nothing
        Thread.sleep(500)
        screen.chip("Walk").performClick()
        // The latest alert dialog is still the first one, so tapping the tag chip opened nothing.
        assertSame(ask, ShadowAlertDialog.getLatestAlertDialog())
        screen.findViewById<View>(R.id.acb_save).performClick()
        assertTrue(screen.isFinishing)
        // Tired was deleted and Walk was added, so Coffee and Walk are stored.
        assertEquals(setOf("Coffee", "Walk"), BPSettings.noteTags.toSet())
    }

    @Test
    fun backWithChangesAsksAndNoKeepsTheStoredList() {
        val screen = open()
        screen.chip("Tired").findViewById<View>(R.id.ac_iv_delete).performClick()
        pass()
        // The delete leaves unsaved changes, so back must show the save prompt instead of closing.
        screen.onBackPressed()
        val ask = ShadowDialog.getLatestDialog()
        assertEquals("Save changes", ask.findViewById<TextView>(R.id.tv_title).text.toString())
        // Declining closes the screen and leaves both original tags stored.
        ask.findViewById<View>(R.id.btn_negative).performClick()
        assertTrue(screen.isFinishing)
        assertEquals(setOf("Tired", "Coffee"), BPSettings.noteTags.toSet())
    }
}
