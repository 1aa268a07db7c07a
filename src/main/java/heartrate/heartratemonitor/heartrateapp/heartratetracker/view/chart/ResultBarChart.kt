/*
 * Bar chart built on MPAndroidChart's BarChart that installs custom axis renderers and can paint
 * an exercise picture behind the bars. The isResting flag selects between two modes. When it is
 * false, the grid background draws a gender-dependent bitmap stretched over the content area, and
 * onSizeChanged runs its own size handling before the base one. calculateOffsets reserves the left
 * margin from the width of one fixed label rather than from the axis labels, and onDraw repeats
 * the base draw order but draws the legend only through mlegendRenderer.
 */
package heartrate.heartratemonitor.heartrateapp.heartratetracker.view.chart

import android.content.Context
import android.graphics.BitmapFactory
import android.graphics.Canvas
import android.graphics.Rect
import android.graphics.RectF
import android.util.AttributeSet
import android.util.Log
import androidx.core.content.ContextCompat
import com.github.mikephil.charting.charts.BarChart
import com.github.mikephil.charting.components.XAxis
import com.github.mikephil.charting.components.YAxis
import com.github.mikephil.charting.renderer.LegendRenderer
import com.github.mikephil.charting.utils.Utils
import strings.StringDecryptor
import com.honor.ctss.tjzj.R
import util.RtlUtils

class ResultBarChart(context: Context, attrs: AttributeSet) : BarChart(context, attrs) {

    /**
     * Defaults to true. setIsResting only stores it, and the custom renderers receive it only when
     * gender is next assigned, so set the mode before gender.
     */
    private var isResting = true
    /**
     * While this stays null, onDraw draws no legend at all.
     */
    var mlegendRenderer: LegendRenderer? = null
    /**
     * Scratch rect that calculateLegendOffsets fills with the margins the legend needs.
     */
    private val contentRect = RectF()
    var gender:Int = 0
        set(value) {
            // In right-to-left layouts the custom Y renderer sits on the right axis, matching the
            // choice made in init.
            val r = if (RtlUtils.isRtl()) rendererRightYAxis else rendererLeftYAxis
            // The flag is pushed only to renderers of the custom types.
            if (r is ResultYAxisRenderer) {
                r.isResting = isResting
            }
            if (rendererXAxis is ResultXAxisRenderer) {
                (rendererXAxis as ResultXAxisRenderer).isResting = isResting
            }
            field = value
        }

    init {
        RtlUtils.setup(context)
        if (RtlUtils.isRtl()) {
            // Only the axis on the label side gets the custom renderer; the other axis keeps the
            // library renderer.
            setRendererRightYAxis(ResultYAxisRenderer(context, this, viewPortHandler, axisRight, getTransformer(YAxis.AxisDependency.RIGHT)))
        } else {
            setRendererLeftYAxis(ResultYAxisRenderer(context, this, viewPortHandler, axisLeft, getTransformer(YAxis.AxisDependency.LEFT)))
        }
        // The X renderer always uses the left-axis transformer, even in right-to-left layouts.
        setXAxisRenderer(ResultXAxisRenderer(context, this, viewPortHandler, xAxis, getTransformer(YAxis.AxisDependency.LEFT)))
        setBackgroundColor(ContextCompat.getColor(context, R.color.transparent))
        setExtraBottomOffset(10f)
        description?.isEnabled = false
        // With touch disabled, the drag, scale, pinch and highlight settings below have no effect
        // unless touch is turned back on.
        setTouchEnabled(false)
        setExtraBottomOffset(12f)
        setDragEnabled(false)
        setScaleEnabled(false)
        isHighlightPerDragEnabled = false
        setPinchZoom(true)
        setDrawBarShadow(false)
        setDrawValueAboveBar(false)
        setScaleEnabled(false)
        setMaxVisibleValueCount(60)
        setDrawGridBackground(false)
    }

    override fun calculateOffsets() {
        // Starts from the legend's margins, then adds axis space on top of them.
        calculateLegendOffsets(contentRect)
        var left = 0f + contentRect.left
        var top = 0f + contentRect.top
        var right = 0f + contentRect.right
        var bottom = 0f + contentRect.bottom
        if (axisLeft.needsOffset()) {
            // The left margin is the width of one fixed label in the axis label paint plus twice
            // the X axis x offset, so it does not follow the actual Y labels.
            val leftInc = (Utils.calcTextWidth(rendererLeftYAxis.paintAxisLabels, StringDecryptor.decrypt("", "")) + xAxis.xOffset * 2f)
            left += leftInc
        }
        if (axisRight.needsOffset()) {
            val rightInc = axisRight.getRequiredWidthSpace(rendererRightYAxis.paintAxisLabels)
            right += rightInc
        }
        if (xAxis.isEnabled && xAxis.isDrawLabelsEnabled) {
            // The rotated label height plus its vertical offset is added to the bottom, the top or
            // both, depending on the axis position.
            val xLabelHeight = xAxis.mLabelRotatedHeight + xAxis.yOffset
            if (xAxis.position == XAxis.XAxisPosition.BOTTOM) {
                bottom += xLabelHeight
            } else if (xAxis.position == XAxis.XAxisPosition.TOP) {
                top += xLabelHeight
            } else if (xAxis.position == XAxis.XAxisPosition.BOTH_SIDED) {
                bottom += xLabelHeight
                top += xLabelHeight
            }
        }
        top += extraTopOffset
        right += extraRightOffset
        bottom += extraBottomOffset
        left += extraLeftOffset
        // Each side is raised to at least the minimum offset, converted from dp to pixels.
        val minOffset = Utils.convertDpToPixel(minOffset)
        viewPortHandler.restrainViewPort(Math.max(minOffset, left),
                Math.max(minOffset, top),
                Math.max(minOffset, right),
                Math.max(minOffset, bottom))
        if (isLogEnabled) {
            Log.i(StringDecryptor.decrypt("", ""),
                    StringDecryptor.decrypt("", "") + left + StringDecryptor.decrypt("", "") + top
                            + StringDecryptor.decrypt("", "") + right + StringDecryptor.decrypt("", "")
                            + bottom)
            Log.i(StringDecryptor.decrypt("", ""), StringDecryptor.decrypt("", "") + viewPortHandler.contentRect)
        }
        // The matrices depend on the content rect just set, so they must be rebuilt after
        // restrainViewPort.
        prepareOffsetMatrix()
        prepareValuePxMatrix()
    }

    override fun onDraw(canvas: Canvas) {
        // Nothing is drawn, not even the background picture, until data is set.
        if (data == null) {
            return
        }

        // Drawn first so the bitmap lies under the axes, grid lines and bars.
        drawGridBackground(canvas)

        if (isAutoScaleMinMaxEnabled) autoScale()
        // Axis entries are recomputed every frame from the current min and max before any renderer
        // uses them.
        if (axisLeft.isEnabled) {
            rendererLeftYAxis.computeAxis(axisLeft.axisMinimum, axisLeft.axisMaximum, false)
        }
        if (axisRight.isEnabled) {
            rendererRightYAxis.computeAxis(axisRight.axisMinimum, axisRight.axisMaximum, false)
        }
        if (xAxis.isEnabled) {
            rendererXAxis.computeAxis(xAxis.axisMinimum,
                    xAxis.axisMaximum,
                    false)
        }
        rendererXAxis.renderAxisLine(canvas)
        rendererLeftYAxis.renderAxisLine(canvas)
        rendererRightYAxis.renderAxisLine(canvas)
        if (xAxis.isDrawGridLinesBehindDataEnabled) {
            rendererXAxis.renderGridLines(canvas)
        }
        if (axisLeft.isDrawGridLinesBehindDataEnabled) {
            rendererLeftYAxis.renderGridLines(canvas)
        }
        if (axisRight.isDrawGridLinesBehindDataEnabled) {
            rendererRightYAxis.renderGridLines(canvas)
        }

        // clip drawing of the data to the content rect
        val clipRestoreCount = canvas.save()
        // Bars, post-data grid lines and highlights are clipped to the content rect; extras, limit
        // lines and labels drawn after the restore can extend into the margins.
        canvas.clipRect(viewPortHandler.contentRect)
        renderer.drawData(canvas)

        if (!xAxis.isDrawGridLinesBehindDataEnabled) {
            // draw the x-grid after the data
            rendererXAxis.renderGridLines(canvas)
        }
        if (!axisLeft.isDrawGridLinesBehindDataEnabled) {
            // draw the y-grid after the data
            rendererLeftYAxis.renderGridLines(canvas)
        }
        if (!axisRight.isDrawGridLinesBehindDataEnabled) {
            // draw the y-grid after the data
            rendererRightYAxis.renderGridLines(canvas)
        }
        if (valuesToHighlight()) {
            renderer.drawHighlighted(canvas, highlighted)
        }
        canvas.restoreToCount(clipRestoreCount)
        renderer.drawExtras(canvas)
        if (xAxis.isEnabled) {
            rendererXAxis.renderLimitLines(canvas)
        }
        if (axisLeft.isEnabled) {
            rendererLeftYAxis.renderLimitLines(canvas)
        }
        if (axisRight.isEnabled) {
            rendererRightYAxis.renderLimitLines(canvas)
        }
        rendererXAxis.renderAxisLabels(canvas)
        rendererLeftYAxis.renderAxisLabels(canvas)
        rendererRightYAxis.renderAxisLabels(canvas)
        if (isClipValuesToContentEnabled) {
            // Restoring to the earlier count also pops this second save.
            canvas.save()
            canvas.clipRect(viewPortHandler.contentRect)
            renderer.drawValues(canvas)
            canvas.restoreToCount(clipRestoreCount)
        } else {
            renderer.drawValues(canvas)
        }
        // The chart's built-in legend renderer is never called here.
        mlegendRenderer?.renderLegend(canvas)
        drawDescription(canvas)
        drawMarkers(canvas)
    }

    override fun drawGridBackground(canvas: Canvas) {
        // draw the bitmap
        if (!isResting) {
            // The bitmap is decoded from resources on every draw; gender 1 selects the female
            // image, and any other value selects the male one.
            val bgBitmap = BitmapFactory.decodeResource(context.resources,
                if (gender == 1) R.drawable.img_exercise_female else R.drawable.img_exercise_man)
            val srcRect = Rect(0, 0, bgBitmap.getWidth(), bgBitmap.getHeight())
            // Exceptions from drawing are swallowed, so a failed bitmap draw leaves the area empty
            // and the rest of the chart still draws.
            try {
                canvas.drawBitmap(bgBitmap, srcRect, viewPortHandler.contentRect, mGridBackgroundPaint)
            } catch (e: Exception ) {
                // drawing failures are ignored
            }

        }
        if (isDrawBordersEnabled) {
            canvas.drawRect(viewPortHandler.contentRect, mBorderPaint)
        }
    }

    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        // In resting mode the base class handles the size change alone.
        if (isResting) {
            return super.onSizeChanged(w, h, oldw, oldh)
        }

        if (isLogEnabled) {
            Log.i(StringDecryptor.decrypt("", ""), StringDecryptor.decrypt("", ""))
        }
        // Chart dimensions are set only for sizes from 1 to 9999 pixels; other sizes are only
        // logged, and only when logging is on.
        if (w > 0 && h > 0 && w < 10000 && h < 10000) {
            if (isLogEnabled) {
                Log.i(StringDecryptor.decrypt("", ""),
                        StringDecryptor.decrypt("", "") + w
                                + StringDecryptor.decrypt("", "") + h)
            }
            viewPortHandler.setChartDimens(w.toFloat(), h.toFloat())
        } else {
            if (isLogEnabled) {
                Log.w(StringDecryptor.decrypt("", ""),
                        StringDecryptor.decrypt("", "") + w
                                + StringDecryptor.decrypt("", "") + h)
            }
        }
        notifyDataSetChanged()
        // Pending jobs are posted to run after this pass, then cleared so that each one runs once.
        for (r in mJobs) {
            post(r)
        }
        mJobs.clear()
        // The base class is called last, after this chart's own handling.
        super.onSizeChanged(w, h, oldw, oldh)
    }

    /**
     * Only stores the flag; see isResting for when the renderers receive it.
     */
    fun setIsResting(resting: Boolean) {
        isResting = resting
    }

    fun setMarkSize(size: Float) {
        // Has an effect only when the marker is a ResultMarkerView.
        if (marker is ResultMarkerView) {
            (marker as ResultMarkerView).setMarkSize(size)
        }
    }
}
