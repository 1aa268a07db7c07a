/*
 * Sizes a RecyclerView by setting its layout height, animated or at once.
 */
package core

import android.animation.ValueAnimator
import android.view.View
import androidx.recyclerview.widget.RecyclerView

/** The result screen's list expand animation. */
object ExpandAnimator {
    /**
     * Opens [list] to show [count] rows like [itemView] (at least [minItemHeightRes] high) below a [topSpaceRes] gap,
     * or closes it to nothing; [immediate] skips the animation, which starts after [delay] ms.
     */
    @JvmStatic
    fun animateExpand(
        list: RecyclerView, expand: Boolean, count: Int, itemView: View, immediate: Boolean,
        topSpaceRes: Int, delay: Long, minItemHeightRes: Int
    ) {
        val res = list.resources
        // Measured without limits, so itemHeight is the row's natural height.
        itemView.measure(View.MeasureSpec.UNSPECIFIED, View.MeasureSpec.UNSPECIFIED)
        // E.g. a 40 px row with a 48 px minimum counts as 48.
        val itemHeight = maxOf(itemView.measuredHeight, res.getDimensionPixelSize(minItemHeightRes))
        // E.g. a 16 px gap and 3 rows of 48 px give 160; collapsing always targets 0.
        val target = if (expand) res.getDimensionPixelSize(topSpaceRes) + count * itemHeight else 0
        if (immediate) return setHeight(list, target)
        // Starts from the current height, so a reversal mid-animation continues from where the
        // list is.
        ValueAnimator.ofInt(list.height, target).apply {
            startDelay = delay
            duration = 300L
            addUpdateListener { setHeight(list, it.animatedValue as Int) }
        }.start()
    }

    private fun setHeight(view: View, height: Int) {
        // The params are assigned back so the view lays out again with the new height.
        view.layoutParams = view.layoutParams.also { it.height = height }
    }
}
