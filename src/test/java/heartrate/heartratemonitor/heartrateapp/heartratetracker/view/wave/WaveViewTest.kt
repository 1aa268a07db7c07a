/*
 * Robolectric test that both wave views, given data with animation on, draw only part of their
 * width partway through. halfwayClip hosts the view 300 px wide, hands it data, runs pre-draw by
 * hand, moves the main looper 500 ms and draws into a Canvas that records each clip, so a right
 * edge under 300 means the wave is cut short of the right side.
 */
package heartrate.heartratemonitor.heartrateapp.heartratetracker.view.wave

import android.app.Activity
import android.graphics.Canvas
import android.graphics.RectF
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import java.time.Duration
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import wave.WavePoint

@RunWith(RobolectricTestRunner::class)
class WaveViewTest {
    /** Keeps the right edge of each clip that a draw asks for. */
    private class Clips : Canvas() {
        val rights = mutableListOf<Float>()
        /**
         * Accepts every clip; a draw must ask for exactly one, or single() in halfwayClip throws.
         */
        override fun clipRect(rect: RectF): Boolean {
            rights += rect.right
            return true
        }
    }

    /** Lays [wave] out 300 px wide, lets [setData] start the animation and draws it halfway. */
    private fun halfwayClip(wave: View, setData: () -> Unit): Float {
        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        activity.setContentView(wave, ViewGroup.LayoutParams(300, 100))
        shadowOf(Looper.getMainLooper()).idle()
        setData()
        wave.viewTreeObserver.dispatchOnPreDraw()
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500))
        return Clips().also { wave.draw(it) }.rights.single()
    }

    @Test
    fun animatedWavesAreRevealedFromTheLeft() {
        val attrs = Robolectric.buildAttributeSet().build()
        val activity = Robolectric.buildActivity(Activity::class.java).get()
        val wave = WaveView(activity, attrs)
        assertTrue(halfwayClip(wave) { wave.setWaveData(List(20) { 0f }, true) } < 300f)
        val wave2 = WaveView2(activity, attrs)
        val points = List(20) { WavePoint(0f).apply { bandRatio = 0.1f } }
        assertTrue(halfwayClip(wave2) { wave2.setWaveData(points, true) } < 300f)
    }
}
