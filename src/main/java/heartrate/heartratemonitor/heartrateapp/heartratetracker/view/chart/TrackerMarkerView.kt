/*
 * Draws the tracker chart's marker as two centred lines of text, the bpm and above it the time,
 * over the highlighted bar. refreshContent stores the entry's values and the highlight; draw later
 * styles the first line after the data set's values and the second after the x axis.
 */
package heartrate.heartratemonitor.heartrateapp.heartratetracker.view.chart

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import com.github.mikephil.charting.charts.BarChart
import com.github.mikephil.charting.components.IMarker
import com.github.mikephil.charting.data.Entry
import com.github.mikephil.charting.highlight.Highlight

/** Over the highlighted bar: its bpm in the data set's value style, and above that its time from the x axis. */
class TrackerMarkerView(private val context: Context, private val chart: BarChart) : IMarker {
    private val paint = Paint(Paint.ANTI_ALIAS_FLAG).apply { textAlign = Paint.Align.CENTER }
    private var value = ""
    private var time = ""
    private var highlight: Highlight? = null

    override fun refreshContent(e: Entry?, highlight: Highlight?) {
        this.highlight = highlight
        // Truncates to whole bpm, so 72.8 shows as "72"; no entry gives "".
        value = e?.y?.toInt()?.toString() ?: ""
        // The x axis formatter's text for the entry's x; with no formatter it is "".
        time = e?.let { chart.xAxis.valueFormatter?.getFormattedValue(it.x, chart.xAxis) } ?: ""
    }

    override fun draw(canvas: Canvas, posX: Float, posY: Float) {
        // Nothing is drawn without a highlight or its data set.
        val set = highlight?.let { chart.data?.getDataSetByIndex(it.dataSetIndex) } ?: return
        val density = context.resources.displayMetrics.density
        // Sizes are in dp and are scaled by density: size 10 at density 3 is 30px.
        paint.textSize = set.valueTextSize * density
        paint.typeface = set.valueTypeface
        paint.color = set.valueTextColor
        // The bpm baseline sits 4dp above the point, which is 12px at density 3.
        val valueY = posY - 4 * density
        canvas.drawText(value, posX, valueY, paint)
        paint.textSize = chart.xAxis.textSize * density
        paint.typeface = chart.xAxis.typeface
        paint.color = chart.xAxis.textColor
        // The time sits one value-text height above the bpm: with value size 10 at density 3, it
        // is 30px higher.
        canvas.drawText(time, posX, valueY - set.valueTextSize * density, paint)
    }
}
