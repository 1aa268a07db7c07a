/*
 * Checks that the skip-splash-ad switch in DebugAdActivity writes AdConfig.skipSplashAd. A newly
 * built activity must then show the switch checked, proving the value is read back from storage on
 * creation.
 */
package heartrate.heartratemonitor.heartrateapp.heartratetracker.ui

import ads.AdConfig
import android.view.View
import com.honor.ctss.tjzj.R
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import rowbase.BaseRowView

@RunWith(RobolectricTestRunner::class)
class DebugAdActivityTest {
    @Test
    fun skipSplashAdKeepsItsValue() {
        // Resetting AdConfig first means the single click moves the flag from its cleared state to
        // true.
        AdConfig.clear()
        Robolectric.buildActivity(DebugAdActivity::class.java).setup().get()
            .findViewById<View>(R.id.debug_skip_splash_ad).performClick()
        assertTrue(AdConfig.skipSplashAd)
        val again = Robolectric.buildActivity(DebugAdActivity::class.java).setup().get()
        assertTrue(again.findViewById<BaseRowView>(R.id.debug_skip_splash_ad).switchView.isChecked)
    }
}
