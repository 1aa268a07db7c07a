/*
 * Draws the tracker chart's day labels itself. For each label it turns the bar slot into a pixel
 * x, shifted half a bar to the slot's leading edge, and draws the text from there along the top of
 * the content area in the label's own colour.
 */
package heartrate.heartratemonitor.heartrateapp.heartratetracker.view.chart

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import com.github.mikephil.charting.charts.BarChart
import com.github.mikephil.charting.components.XAxis
import com.github.mikephil.charting.renderer.XAxisRenderer
import com.github.mikephil.charting.utils.Transformer
import com.github.mikephil.charting.utils.ViewPortHandler

/** Draws the day [labels] at the top of the tracker chart, each from its bar slot on (towards the left in RTL). */
class TrackerXAxisRenderer(
    private val context: Context,
    private val chart: BarChart,
    private val isRtl: Boolean,
    viewPortHandler: ViewPortHandler,
    xAxis: XAxis,
    transformer: Transformer
) : XAxisRenderer(viewPortHandler, xAxis, transformer) {
    /**
     * Filled by the chart; an empty list draws no labels.
     */
    val labels = mutableListOf<XAxisLabel>()

    override fun renderAxisLabels(c: Canvas) {
        // The text size is in dp and is scaled to pixels on each draw.
        mAxisLabelPaint.textSize = mXAxis.textSize * context.resources.displayMetrics.density
        mAxisLabelPaint.typeface = mXAxis.typeface
        // Aligned so the text starts at the anchor and runs in the reading direction.
        mAxisLabelPaint.textAlign = if (isRtl) Paint.Align.RIGHT else Paint.Align.LEFT
        // Without data the half width is 0, and the labels start at the slot centres.
        val half = (chart.data?.barWidth ?: 0f) / 2f
        for (label in labels) {
            // Index 3 with a bar width of 0.6 gives x 2.7 in LTR and 3.3 in RTL.
            val pts = floatArrayOf(label.index + if (isRtl) half else -half, 0f)
            mTrans.pointValuesToPixel(pts)
            mAxisLabelPaint.color = label.color
            // The baseline is one text height below the content top, so the text sits just inside
            // the chart.
            c.drawText(label.label, pts[0], mViewPortHandler.contentTop() + mAxisLabelPaint.textSize, mAxisLabelPaint)
        }
    }
}
