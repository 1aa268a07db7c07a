/*
 * Callbacks that move SplashActivity forward. The end of the progress animation and the closing of
 * the ad both call navigateToNext. A finished ad load or a late window focus retries the pending
 * ad show, and the start-up task logs a cold start.
 */
package splash

import ad.SplashAdManager
import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.app.Activity
import heartrate.heartratemonitor.heartrateapp.heartratetracker.ui.SplashActivity
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import logging.Logger

/** When the progress animation ends, the splash moves on to the next screen. */
class SplashAnimatorListener(private val activity: SplashActivity) : AnimatorListenerAdapter() {
    override fun onAnimationEnd(animation: Animator) {
        activity.navigateToNext()
    }
}

/** A loaded splash ad is shown at once when a show is pending; a failed load leaves the progress to finish. */
class AdLoadCallback(private val activity: SplashActivity) : SplashAdManager.LoadCallback {
    override fun onLoaded() {
        SplashActivity.showAdIfLoaded(activity)
    }

    override fun onFailed(error: String) {
        // Only logs the failure. The splash then moves on when its animation ends.
        Logger.tag("SplashAd").log("load failed: $error")
    }
}

/** When the splash ad closes, the splash moves on. */
object AdShowCallback : SplashAdManager.ShowCallback {
    override fun onClosed(activity: Activity) {
        (activity as? SplashActivity)?.navigateToNext()
    }
}

/** On devices that report window focus late, retries the pending ad show shortly after the focus arrives. */
class FocusRetryTask(private val activity: SplashActivity) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // delay is cancellable, so cancelling the scope during the 500 ms skips the retry.
        delay(500)
        SplashActivity.showAdIfLoaded(activity)
    }
}

/** Work done once when the app is started from the launcher. */
class StartupTask : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        Logger.root.log("cold start")
    }
}
