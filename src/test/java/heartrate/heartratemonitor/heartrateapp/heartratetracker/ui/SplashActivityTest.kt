/*
 * Tests which screen the splash opens, depending on free storage, whether the guide is finished
 * and whether startup throws. freshPrefs pauses the Choreographer so animations advance only with
 * looper time, turns off showing the splash ad, and clears AppPrefs and DebugSettings. freeSpace
 * registers StatFs figures for the data directory before the activity is built. runSplash gives
 * the window focus, checks that the progress is running, and then advances 8 seconds of virtual
 * time so the splash finishes and starts its next screen.
 */
package heartrate.heartratemonitor.heartrateapp.heartratetracker.ui

import android.content.Intent
import android.content.res.Resources
import android.os.Environment
import android.os.Looper
import android.view.View
import android.widget.TextView
import com.airbnb.lottie.LottieAnimationView
import com.honor.ctss.tjzj.R
import common.ConfirmDialog
import heartrate.heartratemonitor.heartrateapp.heartratetracker.ui.guide.GuideMeasureActivity
import java.time.Duration
import ad.SplashAdManager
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
import org.robolectric.annotation.Config
import org.robolectric.annotation.Implementation
import org.robolectric.annotation.Implements
import org.robolectric.shadows.ShadowChoreographer
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowStatFs
import prefs.AppPrefs
import settings.DebugSettings

@RunWith(RobolectricTestRunner::class)
class SplashActivityTest {
    @Before
    fun freshPrefs() {
        ShadowChoreographer.setPaused(true)
        // With showWhenReady off, the tests do not depend on an ad being shown.
        SplashAdManager.getInstance().showWhenReady = false
        AppPrefs.clear()
        DebugSettings.clear()
    }

    private fun freeSpace(megabytes: Long) {
        // Converts megabytes to StatFs blocks by dividing bytes by BLOCK_SIZE; 500 becomes
        // 524_288_000 bytes divided by the block size. The total is set to four times the free and
        // available count, so the disk reads as a quarter free.
        val blocks = (megabytes * 1024 * 1024 / ShadowStatFs.BLOCK_SIZE).toInt()
        ShadowStatFs.registerStats(Environment.getDataDirectory(), blocks * 4, blocks, blocks)
    }

    /** Starts the splash with focus, lets its progress run out, and returns the screen it opened. */
    private fun runSplash(): Intent? {
        val splash = Robolectric.buildActivity(SplashActivity::class.java).setup().get()
        // Focus is given by hand, and the assertions after it check that the progress bar is shown
        // and its animator runs.
        splash.onWindowFocusChanged(true)
        assertEquals(View.VISIBLE, splash.findViewById<View>(R.id.clPb).visibility)
        assertTrue(splash.animator!!.isRunning)
        // Eighty steps of 100 ms advance 8 seconds of virtual time, enough for the progress to end
        // and the next screen to start.
        repeat(80) { shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100)) }
        assertTrue(splash.isFinishing)
        return shadowOf(splash).nextStartedActivity
    }

    @Test
    fun firstRunOpensTheGuide() {
        freeSpace(500)
        assertEquals(GuideMeasureActivity::class.java.name, runSplash()!!.component!!.className)
    }

    @Test
    fun finishedGuideOpensTheMainScreen() {
        freeSpace(500)
        AppPrefs.guideFinished = true
        val next = runSplash()!!
        assertEquals(MainActivity::class.java.name, next.component!!.className)
        // The main screen's intent carries AppPrefs.getLastMeasureInfo() as its string extra.
        assertEquals(AppPrefs.getLastMeasureInfo(), next.getStringExtra(""))
    }

    @Test
    fun lowStorageAsksToFreeSpaceAndCloses() {
        freeSpace(5)
        val splash = Robolectric.buildActivity(SplashActivity::class.java).setup().get()
        val dialog = ShadowDialog.getLatestDialog() as ConfirmDialog
        val message = dialog.findViewById<TextView>(R.id.tv_message)!!.text.toString()
        // The free-space figure appears in the message with one decimal place, so 5 megabytes
        // shows as "5.0".
        assertTrue(message, message.contains("5.0"))
        // With low storage, the splash never creates its progress animator and leaves the ad
        // switched off.
        assertNull(splash.animator)
        assertFalse(SplashAdManager.getInstance().showWhenReady)
        dialog.findViewById<View>(R.id.btn_positive)!!.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue(splash.isFinishing)
        assertNull(shadowOf(splash).nextStartedActivity)
    }

    /**
     * This shadow makes LottieAnimationView.setAnimation(Int) throw, so the splash's startup fails
     * as it would with a missing raw resource.
     */
    @Implements(LottieAnimationView::class)
    class BrokenLottie {
        @Implementation
        fun setAnimation(rawRes: Int) {
            throw Resources.NotFoundException("lottie_heart_rate")
        }
    }

    @Test
    @Config(shadows = [BrokenLottie::class], instrumentedPackages = ["com.airbnb.lottie"])
    fun crashAtStartOpensTheCrashScreen() {
        freeSpace(500)
        val splash = Robolectric.buildActivity(SplashActivity::class.java).setup().get()
        // The exception is handled during creation: the splash finishes itself and starts the
        // crash screen rather than failing the test.
        assertTrue(splash.isFinishing)
        assertEquals(
            EntranceCrashHandleActivity::class.java.name,
            shadowOf(splash).nextStartedActivity.component!!.className
        )
    }
}
