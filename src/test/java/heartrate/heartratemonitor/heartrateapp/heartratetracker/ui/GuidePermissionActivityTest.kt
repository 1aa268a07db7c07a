package heartrate.heartratemonitor.heartrateapp.heartratetracker.ui

import android.os.Looper
import android.text.Html
import android.view.View
import android.widget.TextView
import com.honor.ctss.tjzj.R
import java.time.Duration
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class GuidePermissionActivityTest {
    @Test
    fun thePagesTurnByThemselvesAndNextOpensTheAppSettings() {
        val activity = Robolectric.buildActivity(GuidePermissionActivity::class.java).setup().get()
        val index = activity.findViewById<TextView>(R.id.tvIndex)
        val title = activity.findViewById<TextView>(R.id.tvTitle)
        val titles = mutableListOf<Pair<String, String>>()
        repeat(3) {
            titles += index.text.toString() to title.text.toString()
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(2000))
        }
        val pages = listOf(R.string.select_permission, R.string.select_camera, R.string.tap_allow_to_enable_camera)
        assertEquals(pages.mapIndexed { i, res -> "${i + 1}" to Html.fromHtml(activity.getString(res)).toString() }, titles)
        activity.findViewById<View>(R.id.btnNext).performClick()
        assertEquals(activity.packageName, shadowOf(activity).nextStartedActivity.data!!.schemeSpecificPart)
        assertTrue(activity.isFinishing)
    }
}
