/*
 * Handles the answer to the guide screen's camera permission request.
 */
package helpers

import androidx.activity.result.ActivityResultCallback
import heartrate.heartratemonitor.heartrateapp.heartratetracker.ui.guide.GuideMeasureActivity

/** With the camera permission granted, the guide goes on to the main screen. */
class LauncherCallback(private val activity: GuideMeasureActivity, private val kind: Int) : ActivityResultCallback<Boolean> {
    override fun onActivityResult(granted: Boolean) {
        // When permission is denied nothing happens, and the guide stays open.
        if (granted) activity.navigateToMain()
    }
}
