/*
 * Robolectric tests of the tracker tab: trackerTab stores two resting records an hour apart, 72
 * then 95 bpm, opens MainActivity on the tracker tab and lets loads settle. The history list then
 * puts the newest first, the bar chart keeps time order, and tapping a row starts ResultActivity
 * with that row's record.
 */
package tracker

import android.os.Looper
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.github.mikephil.charting.charts.BarChart
import com.honor.ctss.tjzj.R
import data.HeartRateRepository
import heartrate.heartratemonitor.heartrateapp.heartratetracker.db.HeartRateInfo
import heartrate.heartratemonitor.heartrateapp.heartratetracker.ui.MainActivity
import heartrate.heartratemonitor.heartrateapp.heartratetracker.ui.result.ResultActivity
import java.time.Duration
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "h1000dp")
class TrackerFragmentTest {
    private val day = 1_700_000_000_000L

    private fun pass() = repeat(10) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
        Thread.sleep(10)
    }

    private fun trackerTab(): MainActivity {
        listOf(72, 95).forEachIndexed { i, value ->
            HeartRateRepository.save(HeartRateInfo().apply {
                // i times one hour in ms puts 95 an hour after 72, which fixes both orders checked
                // below.
                bpm = value; recordTime = day + i * 3_600_000L; age = 30; measureState = "resting"
            })
        }
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        main.binding.navView.selectedItemId = R.id.navigation_tracker
        pass()
        return main
    }

    private fun MainActivity.rows() = findViewById<RecyclerView>(R.id.recyclerView)

    @Test
    fun savedRecordsShowInHistoryAndChart() {
        val main = trackerTab()
        val rows = main.rows()
        assertEquals(listOf("95", "72"), (0 until rows.childCount).map {
            rows.getChildAt(it).findViewById<TextView>(R.id.tv_bpm_value).text.toString()
        })
        val bars = main.findViewById<BarChart>(R.id.bc_tracker).data!!.dataSets[0].entries
        // Oldest first in the chart, the reverse of the list.
        assertEquals(listOf(72f, 95f), bars.map { it.y })
    }

    @Test
    fun tapOnRowOpensItsRecord() {
        val main = trackerTab()
        // Row 1 is the older 72 bpm record, as the list shows newest first.
        main.rows().getChildAt(1).performClick()
        val opened = shadowOf(main).nextStartedActivity
        assertEquals(ResultActivity::class.java.name, opened.component!!.className)
        // The whole record comes back as a Serializable extra.
        assertEquals(72, (opened.getSerializableExtra("") as HeartRateInfo).bpm)
    }
}
