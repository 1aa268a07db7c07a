/*
 * Tests the next button of the two measurement guide screens. With the permission granted,
 * GuideMeasureActivity marks the guide finished in AppPrefs and opens the main screen. Without it,
 * the screen asks for the camera permission and stays open. GuideMeasureActivity2 goes on to the
 * main screen in a new, cleared task, and its close control finishes it. fresh() pauses the
 * Choreographer and clears AppPrefs and LanguageSettings, so each test starts with the guide
 * unfinished.
 */
package heartrate.heartratemonitor.heartrateapp.heartratetracker.ui.guide

import android.Manifest
import android.app.Application
import android.content.Intent
import android.os.Looper
import android.view.View
import androidx.test.core.app.ApplicationProvider
import com.honor.ctss.tjzj.R
import heartrate.heartratemonitor.heartrateapp.heartratetracker.ui.MainActivity
import java.time.Duration
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowChoreographer
import prefs.AppPrefs
import settings.LanguageSettings

@RunWith(RobolectricTestRunner::class)
class GuideMeasureActivityTest {
    @Before
    fun fresh() {
        ShadowChoreographer.setPaused(true)
        AppPrefs.clear()
        LanguageSettings.clear()
    }

    /**
     * Five steps of 100 ms give half a second of virtual time, so delayed work queued by the click
     * can run.
     */
    private fun idle() = repeat(5) { shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100)) }

    @Test
    fun nextWithThePermissionOpensTheMainScreen() {
        // the permission's name is one of the hidden strings, so the one asked about here is ""
        shadowOf(ApplicationProvider.getApplicationContext<Application>()).grantPermissions("")
        val guide = Robolectric.buildActivity(GuideMeasureActivity::class.java).setup().get()
        guide.findViewById<View>(R.id.btn_next).performClick()
        idle()
        assertTrue(guide.isFinishing)
        assertEquals(MainActivity::class.java.name, shadowOf(guide).nextStartedActivity.component!!.className)
        assertTrue(AppPrefs.guideFinished)
    }

    @Test
    fun nextWithoutThePermissionAsksForTheCamera() {
        val guide = Robolectric.buildActivity(GuideMeasureActivity::class.java).setup().get()
        guide.findViewById<View>(R.id.btn_next).performClick()
        idle()
        assertFalse(guide.isFinishing)
        // lastRequestedPermission records the runtime request; no grant or denial is delivered, so
        // the activity stays open.
        assertArrayEquals(arrayOf(Manifest.permission.CAMERA), shadowOf(guide).lastRequestedPermission.requestedPermissions)
    }

    @Test
    fun nextOnTheSecondGuideStartsTheMainScreenInAFreshTask() {
        val guide = Robolectric.buildActivity(GuideMeasureActivity2::class.java).setup().get()
        guide.findViewById<View>(R.id.btn_next).performClick()
        val next = shadowOf(guide).nextStartedActivity
        assertEquals(MainActivity::class.java.name, next.component!!.className)
        // Both flags are masked out of the intent's flags, so any other flags set on it do not
        // break the comparison.
        val flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
        assertEquals(flags, next.flags and flags)
        // The close control finishes the second guide.
        guide.findViewById<View>(R.id.layer_close).performClick()
        assertTrue(guide.isFinishing)
    }
}
