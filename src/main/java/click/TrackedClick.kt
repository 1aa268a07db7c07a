package click

import android.view.View
import logging.Logger

private const val MIN_INTERVAL = 500L

/** A click that is logged and runs [action], ignoring repeats within half a second. */
fun View.trackedClick(action: () -> Unit) {
    var last = 0L
    setOnClickListener {
        val now = System.currentTimeMillis()
        if (now - last >= MIN_INTERVAL) {
            last = now
            Logger.root.debug("click on $this")
            action()
        }
    }
}
