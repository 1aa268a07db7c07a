/*
 * Tests the main screen's bottom navigation and the article path from its info tab. shown() idles
 * the main looper so pending fragment transactions commit, then lists the tags of fragments that
 * are not hidden. This tells which tab is on screen, since the tabs are switched by hiding and
 * showing fragments. The back test expects the info tab to go back to the measure tab, and the
 * activity to finish only from there.
 */
package heartrate.heartratemonitor.heartrateapp.heartratetracker.ui

import android.os.Looper
import android.view.View
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import com.android.module.framework.activity.KnowledgeDetailActivity
import com.honor.ctss.tjzj.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class MainActivityTest {
    private fun start() = Robolectric.buildActivity(MainActivity::class.java).setup().get()

    private fun MainActivity.shown(): List<String?> {
        shadowOf(Looper.getMainLooper()).idle()
        return supportFragmentManager.fragments.filter { !it.isHidden }.map(Fragment::getTag)
    }

    @Test
    fun tabsSwitchAndBackReturnsToMeasure() {
        val main = start()
        assertEquals(listOf("MeasureFragment"), main.shown())
        assertEquals("No measurement yet", main.findViewById<TextView>(R.id.tvLastMeasure).text.toString())

        // Setting selectedItemId on the bottom navigation runs the same selection listener as a
        // tap on the tab.
        main.binding.navView.selectedItemId = R.id.navigation_info
        assertEquals(listOf("InfoFragment"), main.shown())
        assertEquals(View.GONE, main.binding.ivMeasure.visibility)

        // The first back from the info tab returns to the measure tab instead of finishing, and
        // the measure button becomes visible again.
        main.onBackPressed()
        assertEquals(listOf("MeasureFragment"), main.shown())
        assertEquals(View.VISIBLE, main.binding.ivMeasure.visibility)
        assertFalse(main.isFinishing)

        // From the measure tab, back finishes the activity.
        main.onBackPressed()
        assertTrue(main.isFinishing)
    }

    /**
     * Collects the text of every shown TextView under a view, depth first. Views that are not
     * shown are skipped, so text in collapsed or hidden items does not count.
     */
    private fun allTexts(view: View): List<String> = when (view) {
        is TextView -> if (view.isShown) listOf(view.text.toString()) else emptyList()
        is android.view.ViewGroup -> (0 until view.childCount).flatMap { allTexts(view.getChildAt(it)) }
        else -> emptyList()
    }

    @Test
    fun articleOpensFromInfoTabAndShowsItsText() {
        val main = start()
        main.binding.navView.selectedItemId = R.id.navigation_info
        main.shown()
        val groups = main.findViewById<RecyclerView>(R.id.rvList)
        // The info list holds groups, each with its own inner rv_list, and the first item of the
        // first group is tapped.
        val firstGroup = groups.getChildAt(0).findViewById<RecyclerView>(R.id.rv_list)
        firstGroup.getChildAt(0).performClick()

        val opened = shadowOf(main).nextStartedActivity
        assertEquals(KnowledgeDetailActivity::class.java.name, opened.component!!.className)
        // The started intent is passed to a new KnowledgeDetailActivity, so the article opens with
        // the same extras the tap supplied.
        val article = Robolectric.buildActivity(KnowledgeDetailActivity::class.java, opened).setup().get()
        shadowOf(Looper.getMainLooper()).idle()
        val texts = allTexts(article.findViewById(R.id.rvKnowledgeDetail))
        // Passing texts as the message prints every collected string if the assertion fails.
        assertTrue(texts.toString(), texts.contains("A short read about Health article 01."))
    }
}
