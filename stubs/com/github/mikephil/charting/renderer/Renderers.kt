// Stand-in for MPAndroidChart's renderers (com.github.PhilJay:MPAndroidChart, not served on Maven Central):
// plain bars, the highlighted bar, the value axis's grid lines, line and labels, and the x axis's labels. No value
// texts, limit lines or legend; the renderers work out their labels as they draw.
package com.github.mikephil.charting.renderer

import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.RectF
import com.github.mikephil.charting.animation.ChartAnimator
import com.github.mikephil.charting.charts.BarChart
import com.github.mikephil.charting.components.AxisBase
import com.github.mikephil.charting.components.XAxis
import com.github.mikephil.charting.components.YAxis
import com.github.mikephil.charting.data.BarDataSet
import com.github.mikephil.charting.data.BarEntry
import com.github.mikephil.charting.highlight.Highlight
import com.github.mikephil.charting.utils.Transformer
import com.github.mikephil.charting.utils.ViewPortHandler

abstract class DataRenderer(protected val mAnimator: ChartAnimator, protected val mViewPortHandler: ViewPortHandler) {
    protected val mRenderPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply { style = Paint.Style.FILL }
    protected val mHighlightPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply { style = Paint.Style.FILL }

    abstract fun drawData(c: Canvas)
    abstract fun drawHighlighted(c: Canvas, indices: Array<Highlight>)
    open fun drawValues(c: Canvas) {}
    open fun drawExtras(c: Canvas) {}
}

open class BarChartRenderer(protected val mChart: BarChart, animator: ChartAnimator, viewPortHandler: ViewPortHandler) :
    DataRenderer(animator, viewPortHandler) {
    protected val mBarBorderPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply { style = Paint.Style.STROKE }

    override fun drawData(c: Canvas) {
        mChart.data?.dataSets?.forEachIndexed { i, set -> drawDataSet(c, set, i) }
    }

    protected open fun drawDataSet(c: Canvas, dataSet: BarDataSet, index: Int) {
        mRenderPaint.color = dataSet.color
        mBarBorderPaint.color = dataSet.barBorderColor
        mBarBorderPaint.strokeWidth = dataSet.barBorderWidth
        for (e in dataSet.entries) {
            val rect = barRect(e, dataSet)
            c.drawRect(rect, mRenderPaint)
            if (dataSet.barBorderWidth > 0f) c.drawRect(rect, mBarBorderPaint)
        }
    }

    override fun drawHighlighted(c: Canvas, indices: Array<Highlight>) {
        for (h in indices) {
            val set = mChart.data?.getDataSetByIndex(h.dataSetIndex) ?: continue
            val e = set.getEntryForXValue(h.x, h.y) ?: continue
            mHighlightPaint.color = set.highLightColor
            mHighlightPaint.alpha = 120
            c.drawRect(barRect(e, set), mHighlightPaint)
        }
    }

    /** The pixels of [e]'s bar, from 0 up to its value. */
    protected fun barRect(e: BarEntry, dataSet: BarDataSet): RectF {
        val half = (mChart.data?.barWidth ?: 0.85f) / 2f
        val pts = floatArrayOf(e.x - half, e.y, e.x + half, 0f)
        mChart.getTransformer(YAxis.AxisDependency.LEFT).pointValuesToPixel(pts)
        return RectF(pts[0], pts[1], pts[2], pts[3])
    }
}

abstract class AxisRenderer(
    protected val mViewPortHandler: ViewPortHandler, protected val mAxis: AxisBase, protected val mTrans: Transformer
) {
    protected val mAxisLabelPaint = Paint(Paint.ANTI_ALIAS_FLAG)
    protected val mGridPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply { style = Paint.Style.STROKE }

    abstract fun renderAxisLabels(c: Canvas)
    abstract fun renderGridLines(c: Canvas)
    open fun computeAxis(min: Float, max: Float, inverted: Boolean) {}
    /** The value axis's line is drawn with its grid lines. */
    open fun renderAxisLine(c: Canvas) {}
    open fun renderLimitLines(c: Canvas) {}
    val paintAxisLabels get() = mAxisLabelPaint

    protected fun applyLabelPaint() {
        mAxisLabelPaint.textSize = mAxis.textSize * mViewPortHandler.density
        mAxisLabelPaint.color = mAxis.textColor
        mAxisLabelPaint.typeface = mAxis.typeface
    }
}

private val ViewPortHandler.density get() = android.content.res.Resources.getSystem().displayMetrics.density

open class XAxisRenderer(viewPortHandler: ViewPortHandler, protected val mXAxis: XAxis, trans: Transformer) :
    AxisRenderer(viewPortHandler, mXAxis, trans) {

    /** The formatted value under each whole x of the axis range. */
    override fun renderAxisLabels(c: Canvas) {
        if (!mXAxis.isEnabled || !mXAxis.isDrawLabelsEnabled) return
        applyLabelPaint()
        mAxisLabelPaint.textAlign = Paint.Align.CENTER
        // Labels always go below the content, whatever the axis position, and at every whole x,
        // with no thinning by label count or granularity. The library places them by position and
        // spaces them by label count.
        for (x in Math.ceil(mXAxis.axisMinimum.toDouble()).toInt()..mXAxis.axisMaximum.toInt()) {
            val pts = floatArrayOf(x.toFloat(), 0f)
            mTrans.pointValuesToPixel(pts)
            val label = mXAxis.valueFormatter?.getFormattedValue(x.toFloat(), mXAxis) ?: x.toString()
            c.drawText(label, pts[0], mViewPortHandler.contentBottom() + mAxisLabelPaint.textSize, mAxisLabelPaint)
        }
    }

    /**
     * No vertical grid lines are drawn, where the library draws one at each x label when the
     * axis's grid lines are on.
     */
    override fun renderGridLines(c: Canvas) {}
}

open class YAxisRenderer(viewPortHandler: ViewPortHandler, protected val mYAxis: YAxis, trans: Transformer) :
    AxisRenderer(viewPortHandler, mYAxis, trans) {

    private fun entries(): List<Float> {
        // The range is always split into equal steps, as if forced, where the library rounds the
        // step to a round number unless labels are forced.
        val count = mYAxis.labelCount.coerceAtLeast(2)
        val step = (mYAxis.axisMaximum - mYAxis.axisMinimum) / (count - 1)
        return (0 until count).map { mYAxis.axisMinimum + it * step }
    }

    private fun pixelY(value: Float) = floatArrayOf(0f, value).also { mTrans.pointValuesToPixel(it) }[1]

    override fun renderGridLines(c: Canvas) {
        if (!mYAxis.isEnabled) return
        val left = mViewPortHandler.contentLeft()
        val right = mViewPortHandler.contentRight()
        if (mYAxis.isDrawGridLinesEnabled) {
            mGridPaint.color = mYAxis.gridColor
            mGridPaint.pathEffect = mYAxis.gridDashPathEffect
            for (v in entries()) c.drawLine(left, pixelY(v), right, pixelY(v), mGridPaint)
        }
        if (mYAxis.isDrawAxisLineEnabled) {
            mGridPaint.pathEffect = null
            val x = if (mYAxis.axisDependency == YAxis.AxisDependency.LEFT) left else right
            c.drawLine(x, mViewPortHandler.contentTop(), x, mViewPortHandler.contentBottom(), mGridPaint)
        }
    }

    override fun renderAxisLabels(c: Canvas) {
        if (!mYAxis.isEnabled || !mYAxis.isDrawLabelsEnabled) return
        applyLabelPaint()
        val leftSide = mYAxis.axisDependency == YAxis.AxisDependency.LEFT
        val outside = mYAxis.labelPosition == YAxis.YAxisLabelPosition.OUTSIDE_CHART
        mAxisLabelPaint.textAlign = if (leftSide == outside) Paint.Align.RIGHT else Paint.Align.LEFT
        val x = if (leftSide) mViewPortHandler.contentLeft() else mViewPortHandler.contentRight()
        for (v in entries()) {
            val label = mYAxis.valueFormatter?.getFormattedValue(v, mYAxis) ?: v.toString()
            c.drawText(label, x, pixelY(v), mAxisLabelPaint)
        }
    }
}

class LegendRenderer {
    fun renderLegend(c: Canvas) {}
}
