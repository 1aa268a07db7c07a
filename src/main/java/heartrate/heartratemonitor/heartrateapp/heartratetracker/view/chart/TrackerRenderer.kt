/*
 * Draws the tracker chart's bars as fully rounded rectangles. drawDataSet draws each positive
 * entry in the set colour, and drawHighlighted redraws the highlighted entries on top in the value
 * text colour. Both use drawBar with the rectangles that barRect gives.
 */
package heartrate.heartratemonitor.heartrateapp.heartratetracker.view.chart

import android.content.Context
import android.graphics.Canvas
import com.github.mikephil.charting.animation.ChartAnimator
import com.github.mikephil.charting.charts.BarChart
import com.github.mikephil.charting.data.BarDataSet
import com.github.mikephil.charting.highlight.Highlight
import com.github.mikephil.charting.renderer.BarChartRenderer
import com.github.mikephil.charting.utils.ViewPortHandler

/** The tracker chart's bars with round tops; the highlighted one in its data set's value colour. */
class TrackerRenderer(
    context: Context,
    private val isRtl: Boolean,
    chart: BarChart,
    animator: ChartAnimator,
    viewPortHandler: ViewPortHandler
) : BarChartRenderer(chart, animator, viewPortHandler) {

    override fun drawDataSet(c: Canvas, dataSet: BarDataSet, index: Int) {
        // Set on each pass, since drawHighlighted leaves the paint in the value colour.
        mRenderPaint.color = dataSet.color
        for (e in dataSet.entries) {
            // Entries at 0 or below get no bar.
            if (e.y > 0f) drawBar(c, barRect(e, dataSet))
        }
    }

    override fun drawHighlighted(c: Canvas, indices: Array<Highlight>) {
        for (h in indices) {
            val set = mChart.data?.getDataSetByIndex(h.dataSetIndex) ?: continue
            // Highlights whose set or entry is missing are skipped.
            val e = set.getEntryForXValue(h.x, h.y) ?: continue
            mRenderPaint.color = set.valueTextColor
            drawBar(c, barRect(e, set))
        }
    }

    private fun drawBar(c: Canvas, rect: android.graphics.RectF) {
        // The corner radius is half the width, so the ends are semicircles: a width of 20px gives
        // radius 10.
        val radius = rect.width() / 2f
        c.drawRoundRect(rect, radius, radius, mRenderPaint)
    }
}
