package guidesupport

import android.Manifest
import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import heartrate.heartratemonitor.heartrateapp.heartratetracker.ui.guide.GuideMeasureActivity
import heartrate.heartratemonitor.heartrateapp.heartratetracker.ui.guide.GuideMeasureView
import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation

/** Loops the guide animation: when a round ends, the views are reset and the next round starts. */
class GuideMeasureListener(private val view: GuideMeasureView) : AnimatorListenerAdapter() {
    override fun onAnimationEnd(animation: Animator) {
        view.resetViews()
        animation.start()
    }
}

/** Asks for the camera permission that measuring needs. */
class GuidePermissionTask(private val activity: GuideMeasureActivity, continuation: Continuation<*>?) :
    suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        activity.permissionLauncher.launch(Manifest.permission.CAMERA)
    }
}
