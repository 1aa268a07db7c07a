/*
 * Starts MainActivity from the given activity.
 */
package route

import android.app.Activity
import android.content.Intent
import heartrate.heartratemonitor.heartrateapp.heartratetracker.ui.MainActivity

object RouteHelper {
    /** Back to the main screen, closing the screens above it. */
    fun open(activity: Activity) {
        // FLAG_ACTIVITY_CLEAR_TOP finishes the activities above an existing MainActivity in the
        // task, instead of stacking another MainActivity on top.
        activity.startActivity(Intent(activity, MainActivity::class.java).addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP))
    }
}
