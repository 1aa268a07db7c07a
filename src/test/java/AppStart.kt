/*
 * Starts the app headlessly and dumps the screen it settles on. It pauses frames so they advance
 * only as the main looper's clock moves, and gives the data directory free space. It launches the
 * splash activity by class name, then follows each activity that the shown one starts, up to five
 * hops. Every launch goes through the full lifecycle, gets window focus and eight simulated
 * seconds. Finally the last activity's decor view is written as an indented tree of visible views,
 * with ids, texts and bounds, and is drawn into a PNG.
 */
import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import android.os.Environment
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import heartrate.heartratemonitor.heartrateapp.heartratetracker.ui.SplashActivity
import java.io.File
import java.time.Duration
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowChoreographer
import org.robolectric.shadows.ShadowStatFs

/**
 * The start command (README): runs the app from its launcher activity in Robolectric, doing only the host's part
 * (free storage on the data partition, window focus, frames as time passes, starting the activities the app asks
 * for), and
 * writes what the screen shows to target/screen.txt (the view tree) and target/screen.png.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class AppStart {
    @Test
    fun start() {
        // A paused choreographer makes animations and frame callbacks run only when the looper is
        // idled forward below.
        ShadowChoreographer.setPaused(true)
        // Registers the data directory's stats, so free-space checks in the app see a partition
        // with half its blocks free instead of none.
        ShadowStatFs.registerStats(Environment.getDataDirectory(), 1_000_000, 500_000, 500_000)
        var activity: Activity = launch(Intent().setClassName("com.honor.ctss.tjzj", SplashActivity::class.java.name))
        // The loop stops at the first activity that starts nothing more, or after five hops.
        repeat(5) {
            val next = shadowOf(activity).nextStartedActivity ?: return@repeat
            activity = launch(next)
        }
        val root = activity.window.decorView
        File("target/screen.txt").writeText(activity.javaClass.name + "\n" + describe(root, ""))
        // A view that has not been laid out has size 0, and a 0-sized bitmap cannot be created, so
        // each side is at least 1.
        val bitmap = Bitmap.createBitmap(root.width.coerceAtLeast(1), root.height.coerceAtLeast(1), Bitmap.Config.ARGB_8888)
        root.draw(Canvas(bitmap))
        File("target/screen.png").outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
        println("Screen: " + activity.javaClass.simpleName + " (target/screen.txt, target/screen.png)")
    }

    private fun launch(intent: Intent): Activity {
        val clazz = Class.forName(intent.component!!.className).asSubclass(Activity::class.java)
        val controller = Robolectric.buildActivity(clazz, intent).create().start().postCreate(null).resume()
        // Focus is given before the activity becomes visible, as a device would, so code waiting
        // for window focus runs.
        controller.get().onWindowFocusChanged(true)
        controller.visible()
        // Eighty 100 ms steps let eight seconds of posted work, delays and frames run before the
        // next activity is checked.
        repeat(80) { shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100)) }
        return controller.get()
    }

    private fun describe(view: View, indent: String): String {
        // A view that is not visible is left out together with its whole subtree.
        if (view.visibility != View.VISIBLE) return ""
        // A view whose id has no resource name keeps an empty name instead of failing the dump.
        val name = if (view.id != View.NO_ID) try { view.resources.getResourceEntryName(view.id) } catch (e: Exception) { "" } else ""
        val text = (view as? TextView)?.text?.takeIf { it.isNotEmpty() }?.let { " \"$it\"" } ?: ""
        val line = "$indent${view.javaClass.simpleName}${if (name.isNotEmpty()) " #$name" else ""}$text " +
            "[${view.left},${view.top} ${view.width}x${view.height}]\n"
        val children = (view as? ViewGroup)?.let { group -> (0 until group.childCount).joinToString("") { describe(group.getChildAt(it), "$indent  ") } } ?: ""
        return line + children
    }
}
