/*
 * Empty view that measures to the full width offered by its parent and a height equal to the
 * system status bar, so it reserves the status bar's space in a layout.
 */
package com.android.module.framework.weight

import android.content.Context
import android.content.res.Resources
import android.os.Build
import android.util.AttributeSet
import android.view.View
import dimen.DimenUtils
import kotlin.math.roundToInt

class ImmersiveView(context: Context, attrs: AttributeSet?) : View(context, attrs) {

    companion object {
        /**
         * Shared by every instance; -1 means unresolved, and once a height is stored all instances
         * reuse it.
         */
        private var statusBarHeight: Int = -1
    }

    private fun getStatusBarHeight(): Int {
        if (statusBarHeight != -1) {
            return statusBarHeight
        }
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
            return 0
        }
        // If the android status_bar_height dimen is missing, getIdentifier yields 0 and the size
        // lookup throws, which is swallowed here.
        try {
            val resourceId = Resources.getSystem().getIdentifier(
                "status_bar_height", "dimen", "android"
            )
            statusBarHeight = context.resources.getDimensionPixelSize(resourceId)
        } catch (e: Throwable) {
            // falls back to the fixed height below
        }
        if (statusBarHeight <= 0) {
            statusBarHeight = DimenUtils.toPx(25).roundToInt()
        }
        return statusBarHeight
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        // The height spec from the parent is ignored.
        setMeasuredDimension(MeasureSpec.getSize(widthMeasureSpec), getStatusBarHeight())
    }
}
