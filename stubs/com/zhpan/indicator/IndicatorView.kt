// Stand-in for zhpan's IndicatorView (io.github.zhpanvip:viewpagerindicator, not served on Maven Central): one bar
// per page, the selected one wider and in the checked colour.
package com.zhpan.indicator

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.RectF
import android.util.AttributeSet
import android.view.View

class IndicatorOptions {
    /** 3 lays the bars out right to left. */
    var orientation = 0
}

class IndicatorView(context: Context, attrs: AttributeSet?) : View(context, attrs) {
    var mIndicatorOptions = IndicatorOptions()
    private val paint = Paint(Paint.ANTI_ALIAS_FLAG)
    private var normalColor = 0
    private var checkedColor = 0
    private var sliderHeight = 0f
    private var normalWidth = 0f
    private var checkedWidth = 0f
    private var pageSize = 0
    private var current = 0

    fun setSliderColor(normalColor: Int, checkedColor: Int) {
        this.normalColor = normalColor
        this.checkedColor = checkedColor
    }

    fun setSlideMode(mode: Int) {}

    /**
     * Ignored in this stub, which always draws round-rect bars, unlike zhpan's IndicatorView,
     * which draws circles, dashes or round rectangles by the style given.
     */
    fun setIndicatorStyle(style: Int) {}

    fun setSliderHeight(height: Float) {
        sliderHeight = height
    }

    fun setSliderWidth(normalWidth: Float, checkedWidth: Float) {
        this.normalWidth = normalWidth
        this.checkedWidth = checkedWidth
    }

    fun setPageSize(pageSize: Int) {
        this.pageSize = pageSize
    }

    fun notifyDataChanged() = invalidate()

    fun onPageSelected(position: Int) {
        current = position
        invalidate()
    }

    override fun onDraw(canvas: Canvas) {
        var x = 0f
        for (i in 0 until pageSize) {
            val page = if (mIndicatorOptions.orientation == 3) pageSize - 1 - i else i
            val w = if (page == current) checkedWidth else normalWidth
            paint.color = if (page == current) checkedColor else normalColor
            canvas.drawRoundRect(RectF(x, 0f, x + w, sliderHeight), sliderHeight / 2, sliderHeight / 2, paint)
            x += w + sliderHeight
        }
    }
}
