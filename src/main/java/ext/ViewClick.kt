/*
 * Debounces clicks per view: each call to click keeps its own last time, so separate views never
 * block each other, and the first click always passes.
 */
package ext

import android.view.View

private const val MIN_INTERVAL = 500L

/** A click listener that ignores repeat clicks within half a second. */
fun <T : View> T.click(action: (T) -> Unit) {
    var last = 0L
    setOnClickListener {
        val now = System.currentTimeMillis()
        if (now - last >= MIN_INTERVAL) {
            last = now
            action(this)
        }
    }
}
