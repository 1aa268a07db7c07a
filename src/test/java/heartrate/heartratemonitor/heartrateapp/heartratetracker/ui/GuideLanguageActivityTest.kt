/*
 * Tests the language picker in the guide. rows() maps each visible RecyclerView row to its label
 * text, and highlighted() keeps the labels whose background was inflated from the ripple drawable,
 * which is how the chosen row is marked. The test taps a row, idles the looper so the list
 * rebinds, and expects the highlight to move and the start button to finish with RESULT_OK. The
 * default Locale and BPSettings are reset around each test because picking a language can change
 * both.
 */
package heartrate.heartratemonitor.heartrateapp.heartratetracker.ui

import android.app.Activity
import android.os.Looper
import android.view.View
import android.widget.TextView
import androidx.core.view.children
import androidx.recyclerview.widget.RecyclerView
import com.honor.ctss.tjzj.R
import java.util.Locale
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import settings.BPSettings

@RunWith(RobolectricTestRunner::class)
class GuideLanguageActivityTest {
    /**
     * Captured when the test instance is created, before the test body can change the default.
     */
    private val locale = Locale.getDefault()

    @Before
    fun fresh() = BPSettings.clear()

    @After
    fun restoreLocale() {
        Locale.setDefault(locale)
        BPSettings.clear()
    }

    /** The language rows, by name, and the highlighted one. */
    private fun rows(activity: Activity): Map<String, View> =
        activity.findViewById<RecyclerView>(R.id.rvGuideLanguage).children.associateBy {
            // associateBy keeps only the last row for a repeated label, so each label must be
            // unique for the map to hold every row.
            it.findViewById<TextView>(R.id.ac_tv_guide_language).text.toString()
        }

    private fun highlighted(activity: Activity) = rows(activity).filterValues {
        // The resource id the drawable was created from is compared, since two drawables inflated
        // from one resource are distinct objects.
        shadowOf(it.background).createdFromResId == R.drawable.buttons_ripple
    }.keys

    @Test
    fun aTapMovesTheHighlightAndStartReturnsOk() {
        val controller = Robolectric.buildActivity(GuideLanguageActivity::class.java).setup()
        assertEquals(setOf("English"), highlighted(controller.get()))
        rows(controller.get()).getValue("Français").performClick()
        // Idling lets the adapter rebind, so the old row loses the ripple background and the
        // tapped row gains it.
        shadowOf(Looper.getMainLooper()).idle()
        val activity = controller.get()
        assertEquals(setOf("Français"), highlighted(activity))
        activity.findViewById<View>(R.id.mbGuideLanguageStart).performClick()
        assertTrue(activity.isFinishing)
        assertEquals(Activity.RESULT_OK, shadowOf(activity).resultCode)
    }
}
