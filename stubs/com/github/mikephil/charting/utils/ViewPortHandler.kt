// Stand-in for MPAndroidChart's ViewPortHandler and Transformer (com.github.PhilJay:MPAndroidChart, not served):
// the content rectangle, a horizontal zoom and scroll, and the mapping of values to pixels.
package com.github.mikephil.charting.utils

import android.graphics.Matrix
import android.graphics.RectF
import android.view.View

class ViewPortHandler {
    val contentRect = RectF()
    var chartWidth = 0f
        private set
    var chartHeight = 0f
        private set
    var scaleX = 1f
        private set
    var transX = 0f
        private set
    var minScaleX = 1f
    var maxScaleX = Float.MAX_VALUE

    /** The chart's size; the content keeps its offsets from the edges. */
    fun setChartDimens(width: Float, height: Float) {
        val right = chartWidth - contentRect.right
        val bottom = chartHeight - contentRect.bottom
        chartWidth = width
        chartHeight = height
        restrainViewPort(contentRect.left, contentRect.top, right, bottom)
    }

    /** The content's offsets from the chart's edges. */
    fun restrainViewPort(left: Float, top: Float, right: Float, bottom: Float) {
        contentRect.set(left, top, chartWidth - right, chartHeight - bottom)
        limit()
    }

    fun contentLeft() = contentRect.left
    fun contentRight() = contentRect.right
    fun contentTop() = contentRect.top
    fun contentBottom() = contentRect.bottom
    fun contentWidth() = contentRect.width()
    fun contentHeight() = contentRect.height()

    /** Takes the zoom and scroll of [newMatrix], kept within the limits, and redraws [chart] when [invalidate]. */
    fun refresh(newMatrix: Matrix, chart: View, invalidate: Boolean): Matrix {
        val values = FloatArray(9)
        newMatrix.getValues(values)
        scaleX = values[Matrix.MSCALE_X]
        transX = values[Matrix.MTRANS_X]
        limit()
        if (invalidate) chart.invalidate()
        return Matrix().apply { setScale(scaleX, 1f); postTranslate(transX, 0f) }
    }

    fun translateX(dx: Float) {
        transX += dx
        limit()
    }

    fun centerOn(px: Float) {
        transX += contentRect.centerX() - px
        limit()
    }

    private fun limit() {
        scaleX = scaleX.coerceIn(minScaleX, maxScaleX)
        transX = transX.coerceIn(-(scaleX - 1f) * contentRect.width().coerceAtLeast(0f), 0f)
    }
}

/** Maps chart values to pixels in the content rectangle of [viewPortHandler], for the range the chart set. */
class Transformer(private val viewPortHandler: ViewPortHandler) {
    private var xMin = 0f
    private var xRange = 1f
    private var yMin = 0f
    private var yRange = 1f

    fun prepareMatrixValuePx(xChartMin: Float, deltaX: Float, deltaY: Float, yChartMin: Float) {
        xMin = xChartMin
        // A zero range counts as 1 here. The library's matrix instead gets a scale of 0, which
        // puts every point at the content's start.
        xRange = if (deltaX == 0f) 1f else deltaX
        yMin = yChartMin
        yRange = if (deltaY == 0f) 1f else deltaY
    }

    /** Turns the (x, y) value pairs in [pts] into pixels, in place. */
    fun pointValuesToPixel(pts: FloatArray) {
        val vph = viewPortHandler
        for (i in pts.indices step 2) {
            pts[i] = vph.contentLeft() + (pts[i] - xMin) / xRange * vph.contentWidth() * vph.scaleX + vph.transX
            pts[i + 1] = vph.contentBottom() - (pts[i + 1] - yMin) / yRange * vph.contentHeight()
        }
    }

    /** The value (x, y) at the pixel (x, y). */
    fun getValuesByTouchPoint(x: Float, y: Float): FloatArray {
        val vph = viewPortHandler
        return floatArrayOf(
            xMin + (x - vph.contentLeft() - vph.transX) / (vph.contentWidth() * vph.scaleX) * xRange,
            yMin + (vph.contentBottom() - y) / vph.contentHeight() * yRange
        )
    }
}
