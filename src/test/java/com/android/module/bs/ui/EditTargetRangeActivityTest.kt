/*
 * Drives the blood-sugar target range screen. Settings are cleared before each test, so the help
 * shows and default ranges load. The tests check that the help shows only once and that a
 * switched-off condition stays off after reopening. They also check that editing the general range
 * saves it, posts an event and closes the dialog, and that mg/dL input is converted before it is
 * stored.
 */
package com.android.module.bs.ui

import android.os.Looper
import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.appcompat.widget.SwitchCompat
import androidx.recyclerview.widget.RecyclerView
import bloodsugar.BsSettings
import com.honor.ctss.tjzj.R
import event.EventCenter
import model.TargetRangeConfig
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

@RunWith(RobolectricTestRunner::class)
class EditTargetRangeActivityTest {
    @Before
    fun freshSettings() {
        BsSettings.clear()
    }

    private fun open(): Pair<EditTargetRangeActivity, RecyclerView> {
        val activity = Robolectric.buildActivity(EditTargetRangeActivity::class.java).setup().get()
        // Idling runs the posted work that fills the list before rows are looked up.
        shadowOf(Looper.getMainLooper()).idle()
        return activity to activity.findViewById(R.id.rv_range)
    }

    /** The list row of [config] (the header comes first). */
    private fun row(list: RecyclerView, config: TargetRangeConfig): View =
        list.findViewHolderForAdapterPosition(1 + TargetRangeConfig.list().indexOfFirst { it.second == config })!!.itemView

    @Test
    fun helpShowsOnceAndADisabledConditionStaysOff() {
        val (first, list) = open()
        assertEquals(View.VISIBLE, first.findViewById<View>(R.id.cl_help).visibility)
        row(list, TargetRangeConfig.FASTING).findViewById<SwitchCompat>(R.id.sc_condition).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        // Finishing the first screen lets the second open read back the saved help and condition
        // state.
        first.finish()

        val (again, againList) = open()
        assertEquals(View.GONE, again.findViewById<View>(R.id.cl_help).visibility)
        val fasting = row(againList, TargetRangeConfig.FASTING)
        // Reopened, the fasting row's switch stays off and its ranges stay hidden.
        assertFalse(fasting.findViewById<SwitchCompat>(R.id.sc_condition).isChecked)
        assertEquals(View.GONE, fasting.findViewById<View>(R.id.cl_ranges).visibility)
    }

    @Test
    fun editingTheGeneralRangeSavesAndPostsIt() {
        val posted = mutableListOf<String>()
        // The listener records every event posted under the registered key, so the test can check
        // that exactly one was posted.
        EventCenter.getInstance().register({ event, _ -> posted += event }, arrayOf(""))
        val (activity, list) = open()
        val header = list.findViewHolderForAdapterPosition(0)!!.itemView
        header.findViewById<View>(R.id.cl_target).performClick()
        val dialog = ShadowDialog.getLatestDialog()
        dialog.findViewById<EditText>(R.id.et_range_1).setText("6.1")
        dialog.findViewById<View>(R.id.btn_positive).performClick()
        shadowOf(Looper.getMainLooper()).idle()

        // The middle bound changes from its default to 6.1, giving the second range 6.1~7.
        assertEquals("[4,6.1,7]", TargetRangeConfig.custom.rangesJson())
        assertEquals("6.1~7", header.findViewById<TextView>(R.id.ac_tv_range_2).text.toString())
        assertEquals(listOf(""), posted)
        assertFalse(dialog.isShowing)
        activity.finish()
    }

    @Test
    fun inMgPerDlTheRangesAreShownAndTakenInMgPerDl() {
        // Unit 1 shows mg/dL, where each mmol/L value is multiplied by 18. So 4 becomes 72, 5.6
        // becomes 100.8, and 7 becomes 126.
        BsSettings.bsUnit = 1
        val (activity, list) = open()
        assertEquals("Unit: mg/dL", activity.findViewById<TextView>(R.id.ac_tv_unit).text.toString())
        val header = list.findViewHolderForAdapterPosition(0)!!.itemView
        assertEquals("72~100.8", header.findViewById<TextView>(R.id.ac_tv_range_1).text.toString())
        // The stage label has to sit under the range label, not overlap it.
        assertTrue(header.findViewById<View>(R.id.ac_tv_stage_range_0).top >= header.findViewById<View>(R.id.ac_tv_range_0).bottom)
        header.findViewById<View>(R.id.cl_target).performClick()
        val dialog = ShadowDialog.getLatestDialog()
        assertEquals("126", dialog.findViewById<EditText>(R.id.et_range_2).text.toString())
        dialog.findViewById<EditText>(R.id.et_range_1).setText("99")
        dialog.findViewById<View>(R.id.btn_positive).performClick()
        shadowOf(Looper.getMainLooper()).idle()

        // 99 mg/dL is stored as 99 / 18 = 5.5 mmol/L, while the upper bound 126 stays at 7.
        assertEquals("[4,5.5,7]", TargetRangeConfig.custom.rangesJson())
        assertEquals("99~126", header.findViewById<TextView>(R.id.ac_tv_range_2).text.toString())
    }
}
