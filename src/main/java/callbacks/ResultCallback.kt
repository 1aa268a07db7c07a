/*
 * Receives the camera-permission answer for the guide screen.
 */
package callbacks

import androidx.activity.result.ActivityResultCallback
import heartrate.heartratemonitor.heartrateapp.heartratetracker.ui.guide.GuideMeasureActivity
import settings.LanguageSettings

/** With the camera permission granted, the guide goes on to the main screen. */
class ResultCallback(private val activity: GuideMeasureActivity, private val kind: Int) : ActivityResultCallback<Boolean> {
    override fun onActivityResult(granted: Boolean) {
        // On denial nothing happens, and the guide stays open.
        if (granted) {
            // The flag is cleared before leaving, so it is already false when the main screen
            // reads it.
            LanguageSettings.guideAddWidgetFlag = false
            activity.navigateToMain()
        }
    }
}
