/*
 * Animates a view's height by feeding each animated value into its layout params.
 */
package guidesupport

import android.animation.ValueAnimator
import android.view.View

/** Sets the view's height to the animated value. The second argument is unused. */
class HeightUpdateListener(private val view: View, @Suppress("UNUSED_PARAMETER") flags: Int) :
    ValueAnimator.AnimatorUpdateListener {
    override fun onAnimationUpdate(animation: ValueAnimator) {
        // The value must be an Int, as ValueAnimator.ofInt gives; setting the params again makes
        // the view lay out at the new height.
        view.layoutParams = view.layoutParams.also { it.height = animation.animatedValue as Int }
    }
}
