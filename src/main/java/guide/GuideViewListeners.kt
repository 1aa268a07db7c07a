/*
 * Animator listeners that drive GuideMeasureView's looping guide. They turn off the phone's fade
 * after the first round, start and stop the point's pulse with the fade-in and fade-out, and
 * restart a round when it ends.
 */
package guide

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import heartrate.heartratemonitor.heartrateapp.heartratetracker.ui.guide.GuideMeasureView

/** After the first round the phone stays in view: only the hand fades in again. */
class HeightEndListener(private val view: GuideMeasureView) : AnimatorListenerAdapter() {
    override fun onAnimationEnd(animation: Animator) {
        // Later rounds read this flag, so only the first round fades the phone in.
        view.useSecondaryAlpha = false
    }
}

/** When the point starts to show, it begins to pulse. */
class DelayStartListener(private val view: GuideMeasureView) : AnimatorListenerAdapter() {
    override fun onAnimationStart(animation: Animator) {
        view.pulseAnimator.start()
    }
}

/** When everything has faded out, the pulse stops. */
class FadeEndListener(private val view: GuideMeasureView) : AnimatorListenerAdapter() {
    override fun onAnimationEnd(animation: Animator) {
        view.pulseAnimator.cancel()
    }
}

/** When a round ends, the views are reset and the next round starts. */
class SetEndListener(private val view: GuideMeasureView) : AnimatorListenerAdapter() {
    override fun onAnimationEnd(animation: Animator) {
        // Resets first, so the restarted round begins from the views' starting state; restarting
        // from its own end keeps the guide looping until the animator is cancelled.
        view.resetViews()
        animation.start()
    }
}
