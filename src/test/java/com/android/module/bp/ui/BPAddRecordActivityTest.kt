/*
 * Drives the blood-pressure add and edit screen through its real views and database. Each test
 * clears the settings and note tags, sets the user's age to 40, and opens the database. open
 * builds the activity, passes an optional record to edit, and then lets time pass. pass advances
 * the main looper and briefly sleeps so database work on other threads can finish. wheel turns a
 * picker to a shown value, and records reads straight from the database. The tests cover saving
 * defaults, rejecting a diastolic that is not below the systolic, editing and deleting, the notes
 * picker, and the stage text.
 */
package com.android.module.bp.ui

import android.app.Activity
import android.content.Intent
import android.os.Looper
import android.view.View
import android.widget.NumberPicker
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import androidx.test.core.app.ApplicationProvider
import bpmodel.BPRecord
import com.android.module.bp.data.AppDataHolder
import com.android.module.bp.data.BpDataHelper
import com.honor.ctss.tjzj.R
import com.peppa.widget.picker.NumberPickerView
import java.time.Duration
import notes.NoteTags
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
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
class BPAddRecordActivityTest {
    /**
     * The getter reads the DAO on each use, so it follows the database that the setup step opened.
     */
    private val dao get() = AppDataHolder.database!!.bpRecordDao

    @Before
    fun fresh() {
        ShadowChoreographer.setPaused(true)
        BPSettings.clear()
        NoteTags.clear()
        UserSettings.clear()
        UserSettings.age = 40
        BpDataHelper.init(ApplicationProvider.getApplicationContext())
    }

    private fun open(record: BPRecord? = null): BPAddRecordActivity {
        val intent = Intent(ApplicationProvider.getApplicationContext(), BPAddRecordActivity::class.java)
        record?.let { intent.putExtra("", it) }
        // setup runs the activity through create, start, resume and visible before time is let
        // pass.
        return Robolectric.buildActivity(BPAddRecordActivity::class.java, intent).setup().get().also { pass() }
    }

    /** Lets time pass (frames, and the database work the screen hands to other threads). */
    private fun pass(steps: Int = 20) = repeat(steps) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
        // The short real sleep gives background threads time to finish between main-looper steps.
        Thread.sleep(10)
    }

    /** Turns a wheel to [value] as the user would. */
    private fun BPAddRecordActivity.wheel(id: Int, value: Int) {
        val picker = findViewById<NumberPickerView>(id)
        // This finds the picker value whose shown text matches, because shown text and value may
        // differ. For example, if the wheel starts at 40, showing 82 is value 42.
        val index = (picker.minValue..picker.maxValue).first {
            picker.value = it
            picker.contentByCurrValue == value.toString()
        }
        // Resetting to the minimum and then scrolling makes the screen see a user-style scroll to
        // the target, not a silent assignment.
        picker.value = picker.minValue
        picker.smoothScrollToValue(picker.minValue, index, true)
    }

    private fun BPAddRecordActivity.text(id: Int) = findViewById<TextView>(id).text.toString()

    /**
     * Detaching clears the session's cached entities, so the query returns what is stored, not
     * objects the screen still holds.
     */
    private fun records() = dao.detachAll().let { dao.queryBuilder().list() }

    @Test
    fun savesANewRecordWithTheDefaultValues() {
        val activity = open()
        assertEquals("100", activity.text(R.id.npvSystolic))
        activity.wheel(R.id.npvPulse, 82)
        activity.findViewById<TextView>(R.id.btnSave).performClick()
        pass()
        val saved = records().single()
        // The systolic 100 and diastolic 75 are the screen's defaults, the pulse is the wheeled
        // 82, and the age 40 is copied from the user settings.
        assertEquals(listOf(100, 75, 82, 40), listOf(saved.systolic, saved.diastolic, saved.pulse, saved.age))
        assertTrue(activity.isFinishing)
    }

    @Test
    fun refusesADiastolicNotBelowTheSystolic() {
        val activity = open()
        // Systolic 70 with the default diastolic 75 leaves the diastolic above the systolic, so
        // saving shows the warning toast, stores nothing, and keeps the screen open.
        activity.wheel(R.id.npvSystolic, 70)
        activity.findViewById<TextView>(R.id.btnSave).performClick()
        pass()
        assertEquals(activity.getString(R.string.please_note), ShadowToast.getTextOfLatestToast())
        assertTrue(records().isEmpty())
        assertFalse(activity.isFinishing)
    }

    @Test
    fun editsThenDeletesARecord() {
        // The record is inserted directly so the screen opens it for editing, with the same create
        // and record time and age 40.
        dao.insert(BPRecord(120, 80, 70).apply { createTime = 1_700_000_000_000L; recordTime = createTime; age = 40 })
        val edit = open(records().single())
        edit.wheel(R.id.npvDiastolic, 85)
        edit.findViewById<TextView>(R.id.tvGender).performClick()
        ShadowDialog.getLatestDialog().run {
            // Picking item 1 in the gender dialog and confirming should store gender 1.
            findViewById<NumberPicker>(R.id.picker).value = 1
            findViewById<TextView>(R.id.btn_confirm).performClick()
        }
        edit.findViewById<TextView>(R.id.btnSave).performClick()
        pass()
        assertEquals(listOf(85, 1), records().single().let { listOf(it.diastolic, it.gender) })
        // Reopening the edited record gives a screen with a delete button, and deleting removes
        // the only row and closes the screen.
        val detail = open(records().single())
        detail.findViewById<TextView>(R.id.btnDelete).performClick()
        pass()
        assertTrue(records().isEmpty())
        assertTrue(detail.isFinishing)
    }

    @Test
    fun theNotesPickerShowsAgainWithTheTagsEditedFromIt() {
        val activity = open()
        fun chips() = ShadowDialog.getLatestDialog().findViewById<RecyclerView>(R.id.rv_notes).let { list ->
            (0 until list.childCount).map { list.getChildAt(it) }
        }
        activity.findViewById<View>(R.id.notePlaceholder).performClick()
        pass()
        // The notes list has a single chip at first, and tapping it starts the tag editor for a
        // result.
        chips().single().performClick()
        val editor = shadowOf(activity).nextStartedActivityForResult
        NoteTags.bloodPressure.add("Salty meal")
        // The editor's result is sent after a tag is added to the stored tags, so the picker must
        // rebuild from the new list.
        shadowOf(activity).receiveResult(editor.intent, Activity.RESULT_OK, null)
        pass()
        assertTrue(ShadowDialog.getLatestDialog().isShowing)
        // After the result, the picker shows the new tag followed by the Edit chip.
        assertEquals(listOf("Salty meal", "Edit"), chips().map { it.findViewById<TextView>(R.id.ac_tv_note).text.toString() })
    }

    @Test
    fun theStageFollowsTheValues() {
        val activity = open()
        // With the default diastolic 75, systolic 125 counts as elevated. Systolic 150 with
        // diastolic 95 counts as stage 2, both in the result and in the stage name.
        activity.wheel(R.id.npvSystolic, 125)
        assertEquals(activity.getString(R.string.elevated), activity.text(R.id.tvResult))
        activity.wheel(R.id.npvSystolic, 150)
        activity.wheel(R.id.npvDiastolic, 95)
        assertEquals(activity.getString(R.string.hypertension_2), activity.text(R.id.tvResult))
        assertEquals(activity.getString(R.string.range_hypertension_2), activity.text(R.id.tvStageName))
    }
}
