// Stand-in for MPAndroidChart's BarChart (com.github.PhilJay:MPAndroidChart, not served on Maven Central):
// draws the bars of its data sets with the set renderers, grid lines, axis labels and the highlighted value's
// marker; a drag scrolls a zoomed chart sideways and a tap highlights the bar under it. No zoom gestures,
// no animation, no legend, description, border or bar shadow drawing; the offsets and draw steps a subclass
// overrides (calculateOffsets, drawGridBackground, drawMarkers) keep the library's names.
package com.github.mikephil.charting.charts

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Matrix
import android.graphics.Paint
import android.graphics.RectF
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import android.view.ViewConfiguration
import com.github.mikephil.charting.animation.ChartAnimator
import com.github.mikephil.charting.components.Description
import com.github.mikephil.charting.components.IMarker
import com.github.mikephil.charting.components.Legend
import com.github.mikephil.charting.components.XAxis
import com.github.mikephil.charting.components.YAxis
import com.github.mikephil.charting.data.BarData
import com.github.mikephil.charting.highlight.Highlight
import com.github.mikephil.charting.listener.OnChartGestureListener
import com.github.mikephil.charting.listener.OnChartValueSelectedListener
import com.github.mikephil.charting.renderer.BarChartRenderer
import com.github.mikephil.charting.renderer.DataRenderer
import com.github.mikephil.charting.renderer.XAxisRenderer
import com.github.mikephil.charting.renderer.YAxisRenderer
import com.github.mikephil.charting.utils.Transformer
import com.github.mikephil.charting.utils.Utils
import com.github.mikephil.charting.utils.ViewPortHandler
import kotlin.math.abs

open class BarChart @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : View(context, attrs) {
    val legend = Legend()
    var description: Description? = Description()
    var isDoubleTapToZoomEnabled = true
    var isHighlightPerDragEnabled = true
    var isScaleXEnabled = true
    var isScaleYEnabled = true
    /**
     * Nothing here ever calls this listener, unlike the library, whose touch listener reports
     * gesture starts, ends, taps and drags to it.
     */
    var onChartGestureListener: OnChartGestureListener? = null
    var marker: IMarker? = null
    val xAxis = XAxis()
    val axisLeft = YAxis(YAxis.AxisDependency.LEFT)
    val axisRight = YAxis(YAxis.AxisDependency.RIGHT)
    val animator = ChartAnimator()
    val viewPortHandler = ViewPortHandler()
    private val leftTransformer = Transformer(viewPortHandler)
    private val rightTransformer = Transformer(viewPortHandler)
    var renderer: DataRenderer = BarChartRenderer(this, animator, viewPortHandler)
    private var xAxisRenderer = XAxisRenderer(viewPortHandler, xAxis, leftTransformer)
    private var leftAxisRenderer = YAxisRenderer(viewPortHandler, axisLeft, leftTransformer)
    private var rightAxisRenderer = YAxisRenderer(viewPortHandler, axisRight, rightTransformer)
    val rendererXAxis get() = xAxisRenderer
    val rendererLeftYAxis get() = leftAxisRenderer
    val rendererRightYAxis get() = rightAxisRenderer
    var data: BarData? = null
        set(value) {
            field = value
            highlighted = emptyArray()
            notifyDataSetChanged()
        }

    private var noDataText = "No chart data available."
    private var drawGridBackground = false
    protected val mGridBackgroundPaint = Paint().apply { color = Color.rgb(240, 240, 240) }
    protected val mBorderPaint = Paint().apply { style = Paint.Style.STROKE }
    protected val mJobs = ArrayList<Runnable>()
    var isLogEnabled = false
    /**
     * Nothing here reads this flag, so the value axes keep the whole data's range; the library,
     * with this on, fits them to the visible entries on each draw.
     */
    var isAutoScaleMinMaxEnabled = false
    var isDrawBordersEnabled = false
    var isClipValuesToContentEnabled = false
    var minOffset = 15f
    val extraTopOffset = 0f
    val extraLeftOffset = 0f
    val extraRightOffset = 0f
    private val noDataPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply { textAlign = Paint.Align.CENTER }
    private var viewPortOffsets: RectF? = null
    private var extraBottom = 0f
    val extraBottomOffset get() = extraBottom
    private var selectionListener: OnChartValueSelectedListener? = null
    var highlighted = emptyArray<Highlight>()
        private set
    private var touchEnabled = true
    private var dragEnabled = true
    private var pendingCenterX: Float? = null
    private var downX = 0f
    private var lastX = 0f
    private var dragged = false

    fun setNoDataText(text: String) {
        noDataText = text
    }

    fun setDrawGridBackground(enabled: Boolean) {
        drawGridBackground = enabled
    }

    fun setGridBackgroundColor(color: Int) {
        mGridBackgroundPaint.color = color
    }

    fun setScaleEnabled(enabled: Boolean) {
        isScaleXEnabled = enabled
        isScaleYEnabled = enabled
    }

    fun setTouchEnabled(enabled: Boolean) {
        touchEnabled = enabled
    }

    fun setDragEnabled(enabled: Boolean) {
        dragEnabled = enabled
    }

    /** The stand-in has no zoom gestures, bar shadows or value texts: these settings change nothing. */
    fun setPinchZoom(enabled: Boolean) {}
    fun setDrawBarShadow(enabled: Boolean) {}
    fun setDrawValueAboveBar(enabled: Boolean) {}

    /** Fixed offsets of the content from the chart's edges, in pixels. */
    fun setViewPortOffsets(left: Float, top: Float, right: Float, bottom: Float) {
        viewPortOffsets = RectF(left, top, right, bottom)
        calculateOffsets()
    }

    /** Room below the content in dp; not used when fixed offsets are set. */
    fun setExtraBottomOffset(offset: Float) {
        extraBottom = Utils.convertDpToPixel(offset)
        calculateOffsets()
    }

    fun fitScreen() {
        viewPortHandler.refresh(Matrix(), this, true)
    }

    fun setOnChartValueSelectedListener(listener: OnChartValueSelectedListener?) {
        selectionListener = listener
    }

    fun getTransformer(which: YAxis.AxisDependency) =
        if (which == YAxis.AxisDependency.LEFT) leftTransformer else rightTransformer

    fun setXAxisRenderer(renderer: XAxisRenderer) {
        xAxisRenderer = renderer
    }

    fun setRendererLeftYAxis(renderer: YAxisRenderer) {
        leftAxisRenderer = renderer
    }

    fun setRendererRightYAxis(renderer: YAxisRenderer) {
        rightAxisRenderer = renderer
    }

    /** Values are not drawn as texts here, so their count does not matter. */
    fun setMaxVisibleValueCount(count: Int) {}

    /** Zooms so that between [minXRange] and [maxXRange] x values show. */
    fun setVisibleXRange(minXRange: Float, maxXRange: Float) {
        val range = xAxis.axisMaximum - xAxis.axisMinimum
        viewPortHandler.minScaleX = (range / maxXRange).coerceAtLeast(1f)
        viewPortHandler.maxScaleX = (range / minXRange).coerceAtLeast(1f)
    }

    /** Scrolls so that [xValue] is in the middle of the content (once the chart has its size). */
    fun centerViewTo(xValue: Float, yValue: Float, axis: YAxis.AxisDependency) {
        if (width == 0) {
            pendingCenterX = xValue
            return
        }
        prepareValuePxMatrix()
        val pts = floatArrayOf(xValue, yValue)
        getTransformer(axis).pointValuesToPixel(pts)
        // Only the x pixel is used, so only the horizontal scroll changes, while the library
        // centers the view on both xValue and yValue.
        viewPortHandler.centerOn(pts[0])
        invalidate()
    }

    /** Highlights the entry at [x] of data set [dataSetIndex] (none if there is no such entry) and tells the listener. */
    fun highlightValue(x: Float, dataSetIndex: Int) {
        val e = data?.getDataSetByIndex(dataSetIndex)?.entries?.firstOrNull { it.x == x }
        if (e == null) {
            highlighted = emptyArray()
            selectionListener?.onNothingSelected()
        } else {
            val h = Highlight(x, e.y, dataSetIndex)
            highlighted = arrayOf(h)
            selectionListener?.onValueSelected(e, h)
        }
        invalidate()
    }

    fun notifyDataSetChanged() {
        val d = data ?: return
        xAxis.calculate(d.xMin - d.barWidth / 2f, d.xMax + d.barWidth / 2f)
        axisLeft.calculate(d.yMin, d.yMax)
        axisRight.calculate(d.yMin, d.yMax)
        calculateOffsets()
        invalidate()
    }

    fun valuesToHighlight() = highlighted.isNotEmpty()

    /**
     * Here minOffset counts as pixels, and without fixed offsets it is the whole offset of each
     * side. The library reads minOffset as dp, uses it only as a floor, and adds room for the axis
     * labels, the legend and the extra offsets.
     */
    open fun calculateOffsets() {
        val offsets = viewPortOffsets ?: RectF(minOffset, minOffset, minOffset, minOffset + extraBottom)
        viewPortHandler.restrainViewPort(offsets.left, offsets.top, offsets.right, offsets.bottom)
        prepareValuePxMatrix()
    }

    /** No legend: no room for one. */
    protected fun calculateLegendOffsets(offsets: RectF) {
        offsets.set(0f, 0f, 0f, 0f)
    }

    /** The stand-in's transformers read the content rectangle as they map. */
    protected fun prepareOffsetMatrix() {}

    /** Fits the value axes to the data again. */
    protected fun autoScale() {
        val d = data ?: return
        axisLeft.calculate(d.yMin, d.yMax)
        axisRight.calculate(d.yMin, d.yMax)
    }

    protected fun prepareValuePxMatrix() {
        val xRange = xAxis.axisMaximum - xAxis.axisMinimum
        for ((t, axis) in listOf(leftTransformer to axisLeft, rightTransformer to axisRight)) {
            t.prepareMatrixValuePx(xAxis.axisMinimum, xRange, axis.axisMaximum - axis.axisMinimum, axis.axisMinimum)
        }
    }

    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)
        viewPortHandler.setChartDimens(w.toFloat(), h.toFloat())
        calculateOffsets()
        pendingCenterX?.let { x ->
            pendingCenterX = null
            centerViewTo(x, 0f, YAxis.AxisDependency.LEFT)
        }
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        val d = data
        if (d == null) {
            noDataPaint.textSize = 12f * resources.displayMetrics.density
            // The text uses the paint's default black, where the library draws it in its own info
            // color.
            canvas.drawText(noDataText, width / 2f, height / 2f, noDataPaint)
            return
        }
        prepareValuePxMatrix()
        drawGridBackground(canvas)
        leftAxisRenderer.renderGridLines(canvas)
        rightAxisRenderer.renderGridLines(canvas)
        val save = canvas.save()
        canvas.clipRect(viewPortHandler.contentRect)
        renderer.drawData(canvas)
        if (highlighted.isNotEmpty()) renderer.drawHighlighted(canvas, highlighted)
        canvas.restoreToCount(save)
        xAxisRenderer.renderAxisLabels(canvas)
        leftAxisRenderer.renderAxisLabels(canvas)
        rightAxisRenderer.renderAxisLabels(canvas)
        drawMarkers(canvas)
    }

    protected open fun drawGridBackground(c: Canvas) {
        if (drawGridBackground) c.drawRect(viewPortHandler.contentRect, mGridBackgroundPaint)
    }

    /** No description is drawn. */
    protected fun drawDescription(c: Canvas) {}

    protected open fun drawMarkers(canvas: Canvas) {
        // Markers are drawn even for bars scrolled out of the content, where the library skips
        // points outside the view port.
        val m = marker ?: return
        val d = data ?: return
        for (h in highlighted) {
            val e = d.getDataSetByIndex(h.dataSetIndex)?.getEntryForXValue(h.x, h.y) ?: continue
            val pts = floatArrayOf(e.x, e.y)
            leftTransformer.pointValuesToPixel(pts)
            m.refreshContent(e, h)
            m.draw(canvas, pts[0], pts[1])
        }
    }

    override fun onTouchEvent(event: MotionEvent): Boolean {
        if (!touchEnabled) return false
        when (event.actionMasked) {
            MotionEvent.ACTION_DOWN -> {
                downX = event.x
                lastX = event.x
                dragged = false
                parent?.requestDisallowInterceptTouchEvent(true)
            }
            MotionEvent.ACTION_MOVE -> {
                if (abs(event.x - downX) > ViewConfiguration.get(context).scaledTouchSlop) dragged = true
                if (dragged && dragEnabled) {
                    viewPortHandler.translateX(event.x - lastX)
                    invalidate()
                }
                lastX = event.x
            }
            MotionEvent.ACTION_UP -> if (!dragged) highlightTouched(event.x, event.y)
        }
        return true
    }

    /** Highlights the bar under the touch: of the data sets with a bar there, the one whose value is nearest. */
    private fun highlightTouched(x: Float, y: Float) {
        prepareValuePxMatrix()
        val value = leftTransformer.getValuesByTouchPoint(x, y)
        val hit = data?.dataSets?.withIndex()?.mapNotNull { (i, set) ->
            set.getEntryForXValue(value[0], value[1])?.takeIf { abs(it.x - value[0]) <= 0.5f }?.let { i to it }
        }?.minByOrNull { abs(it.second.y - value[1]) }
        // Tapping the bar that is already highlighted highlights it again, where the library's tap
        // on the highlighted value clears the highlight.
        if (hit == null) highlightValue(Float.NaN, 0) else highlightValue(hit.second.x, hit.first)
    }
}
