/*
 * Rebuilds the container view of DebugActivity.
 */
package tasks

import heartrate.heartratemonitor.heartrateapp.heartratetracker.ui.DebugActivity

/** Shows the developer menu's rows again (DebugActivity.showDelayed; nothing calls it). */
class ActivityTask(private val activity: DebugActivity, private val kind: Int) : Runnable {
    override fun run() {
        // The isFinishing check skips the rebuild once the screen is closing.
        if (!activity.isFinishing) activity.containerView.build()
    }
}
