/*
 * A Runnable that is posted so the rate prompt appears after a delay.
 */
package tasks

import dialog.DialogManager
import dialog.DialogOptions
import heartrate.heartratemonitor.heartrateapp.heartratetracker.ui.MainActivity

/** Shows the rate prompt on the main screen a moment after it opened. */
class DelayedAction(private val activity: MainActivity, private val kind: Int) : Runnable {
    override fun run() {
        // Shows nothing when the main screen is already finishing.
        if (!activity.isFinishing) DialogManager.show(activity, DialogOptions(false))
    }
}
