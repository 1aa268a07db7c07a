/*
 * Launches the camera permission request as a suspend block run in a coroutine scope.
 */
package guidesupport

import android.Manifest
import heartrate.heartratemonitor.heartrateapp.heartratetracker.ui.guide.GuideMeasureActivity
import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation

/** Asks for the camera permission that measuring needs. */
class GuidePermissionTask(private val activity: GuideMeasureActivity, continuation: Continuation<*>?) :
    suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // Only starts the request; the answer comes to the callback registered with
        // permissionLauncher.
        activity.permissionLauncher.launch(Manifest.permission.CAMERA)
    }
}
