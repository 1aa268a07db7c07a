/*
 * Animator listeners for GuideMeasureView2's looping guide. The first hand move clears
 * isFirstCycle, the grid's start starts repeatAnimator and the fade-out cancels it. Each round's
 * end resets the views and starts the round again.
 */
package guidesupport

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import heartrate.heartratemonitor.heartrateapp.heartratetracker.ui.guide.GuideMeasureView2

/** After the first move of the hand the phone stays in view. */
class HeightEndListener(private val view: GuideMeasureView2) : AnimatorListenerAdapter() {
    override fun onAnimationEnd(animation: Animator) {
        view.isFirstCycle = false
    }
}

/** When the grid starts to show, the point begins to pulse. */
class GuideStartListener(private val view: GuideMeasureView2) : AnimatorListenerAdapter() {
    override fun onAnimationStart(animation: Animator) {
        // repeatAnimator runs beside the main round and must be cancelled on its own, which
        // GuideEndListener does.
        view.repeatAnimator.start()
    }
}

/** When everything has faded out, the pulse stops. */
class GuideEndListener(private val view: GuideMeasureView2) : AnimatorListenerAdapter() {
    override fun onAnimationEnd(animation: Animator) {
        view.repeatAnimator.cancel()
    }
}

/** When a round ends, the views are reset and the next round starts. */
class GuideSetListener(private val view: GuideMeasureView2) : AnimatorListenerAdapter() {
    override fun onAnimationEnd(animation: Animator) {
        // Resets before restarting, so every round begins from the same starting state; the loop
        // runs until the animator is cancelled.
        view.resetViews()
        animation.start()
    }
}
