/*
 * Checks that the new-guide row in DebugABActivity writes ABTestPrefs.newGuide and that building
 * the activity again does not reset it. The flag starts true, and one click turns it off. A second
 * build with no click must leave it off, proving that creation does not write the flag back.
 */
package heartrate.heartratemonitor.heartrateapp.heartratetracker.ui.debug

import android.view.View
import com.honor.ctss.tjzj.R
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import prefs.ABTestPrefs

@RunWith(RobolectricTestRunner::class)
class DebugABActivityTest {
    @Test
    fun newGuideFlagKeepsItsValue() {
        ABTestPrefs.clear()
        ABTestPrefs.newGuide = true
        // the on and off labels are hidden strings, both "": a click reads the row as on and turns the flag off
        Robolectric.buildActivity(DebugABActivity::class.java).setup().get()
            .findViewById<View>(R.id.debug_ab_new_guide).performClick()
        assertFalse(ABTestPrefs.newGuide)
        Robolectric.buildActivity(DebugABActivity::class.java).setup()
        assertFalse(ABTestPrefs.newGuide)
    }
}
