/*
 * Robolectric tests for DebugActivity: each test builds the activity with setup(), clicks a row
 * found by its view id and checks the effect. The effect is a stored flag, a switch state shown
 * again by a newly built activity, or a toast. freshPrefs wipes DebugSettings and the "debug_sp"
 * preferences before every test, so each one starts from defaults.
 */
package heartrate.heartratemonitor.heartrateapp.heartratetracker.ui

import android.content.Context
import android.view.View
import com.honor.ctss.tjzj.R
import debugconfig.DebugModeStore
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.shadows.ShadowToast
import rowbase.BaseRowView
import settings.DebugSettings

@RunWith(RobolectricTestRunner::class)
class DebugActivityTest {
    @Before
    fun freshPrefs() {
        DebugSettings.clear()
        // Clearing the raw preference file as well as DebugSettings lets the first assertion start
        // from the off state. commit() writes synchronously, so the clear is done before any
        // activity is built.
        RuntimeEnvironment.getApplication().getSharedPreferences("debug_sp", Context.MODE_PRIVATE).edit().clear().commit()
    }

    private fun open() = Robolectric.buildActivity(DebugActivity::class.java).setup().get()

    @Test
    fun switchKeepsItsValueAndDebugModeReachesTheStore() {
        val menu = open()
        assertFalse(DebugModeStore.isDebugOpen(menu))
        menu.findViewById<View>(R.id.debug_open_debug).performClick()
        assertTrue(DebugModeStore.isDebugOpen(menu))

        menu.findViewById<View>(R.id.debug_always_showguide).performClick()
        assertTrue(DebugSettings.alwaysShowGuide)
        // A second, newly built activity shows the switch checked, which proves the value was
        // persisted rather than held by the first activity's views.
        assertTrue(open().findViewById<BaseRowView>(R.id.debug_always_showguide).switchView.isChecked)
    }

    @Test
    fun clearingGoogleDataShowsTheFailure() {
        open().findViewById<View>(R.id.debug_clear_googledata).performClick()
        // The clear action is expected to fail and report it through a toast, which ShadowToast
        // records for reading here.
        assertEquals("No network", ShadowToast.getTextOfLatestToast())
    }
}
