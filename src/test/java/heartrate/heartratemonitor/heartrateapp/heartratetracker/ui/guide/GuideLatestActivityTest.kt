/*
 * Tests the guide step where a heart rate is typed. enter() resets GuideBpmHolder.bpm to 0, types
 * the text and taps next. An out-of-range value must show a Choco notice, start nothing and leave
 * the holder at 0. An in-range value is stored in the holder and opens the measure guide.
 */
package heartrate.heartratemonitor.heartrateapp.heartratetracker.ui.guide

import android.view.View
import android.widget.EditText
import com.honor.ctss.tjzj.R
import com.zcy.pudding.Choco
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import util.GuideBpmHolder

@RunWith(RobolectricTestRunner::class)
class GuideLatestActivityTest {
    private fun enter(bpm: String): GuideLatestActivity {
        // Resetting to 0 first lets the out-of-range test tell that nothing was stored.
        GuideBpmHolder.bpm = 0
        val activity = Robolectric.buildActivity(GuideLatestActivity::class.java).setup().get()
        activity.findViewById<EditText>(R.id.etBpmValue).setText(bpm)
        activity.findViewById<View>(R.id.btnNext).performClick()
        return activity
    }

    @Test
    fun anOutOfRangeBpmShowsTheNoticeAndStays() {
        val activity = enter("230")
        // The notice is added as a direct child of the window's decor view; single() also checks
        // that exactly one notice was shown.
        val notice = (activity.window.decorView as android.view.ViewGroup).let { decor ->
            (0 until decor.childCount).map { decor.getChildAt(it) }.filterIsInstance<Choco>().single()
        }
        assertEquals(activity.getString(R.string.note_valid_values_range), notice.title.text.toString())
        assertNull(shadowOf(activity).nextStartedActivity)
        assertEquals(0, GuideBpmHolder.bpm)
    }

    @Test
    fun anInRangeBpmIsKeptAndOpensTheMeasureGuide() {
        val activity = enter("72")
        assertEquals(72, GuideBpmHolder.bpm)
        assertEquals(GuideMeasureActivity::class.java.name, shadowOf(activity).nextStartedActivity.component!!.className)
    }
}
