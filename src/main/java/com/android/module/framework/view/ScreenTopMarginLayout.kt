package com.android.module.framework.view

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout
import com.honor.ctss.tjzj.R
import display.ScreenInfo as ScreenMetrics

/**
 * 测量高度超过屏幕高度减去顶部边距时，按减去顶部边距后的高度重新测量
 */
class ScreenTopMarginLayout(
    context: Context,
    attrs: AttributeSet?
) : FrameLayout(context, attrs, 0) {
    /**
     * Reads the first styleable attribute, defaulting to 0 px; the typed array is recycled right
     * after the read.
     */
    val topMargin = context.obtainStyledAttributes(attrs, R.styleable.ScreenTopMarginLayout).run {
        getDimensionPixelSize(R.styleable.ScreenTopMarginLayout_screenTopMargin, 0)
            .also { recycle() }
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        val measuredHeight = measuredHeight
        val screenHeight = ScreenMetrics.screenHeightPx
        // Remeasures only when the first pass exceeds the screen height minus topMargin. For
        // example, measured 2000 on a 1800 screen with topMargin 100 remeasures with AT_MOST 1700.
        if (measuredHeight > screenHeight - topMargin) {
            super.onMeasure(
                widthMeasureSpec,
                MeasureSpec.makeMeasureSpec(screenHeight - topMargin, MeasureSpec.AT_MOST)
            )
        }

    }
}
