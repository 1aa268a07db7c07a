/*
 * A result-chart x-axis renderer that holds whether the record is a resting one and draws exactly
 * as the library's XAxisRenderer does.
 */
package heartrate.heartratemonitor.heartrateapp.heartratetracker.view.chart

import android.content.Context
import com.github.mikephil.charting.charts.BarChart
import com.github.mikephil.charting.components.XAxis
import com.github.mikephil.charting.renderer.XAxisRenderer
import com.github.mikephil.charting.utils.Transformer
import com.github.mikephil.charting.utils.ViewPortHandler

/** The x axis of the result chart; the chart tells it whether the record is a resting one. */
class ResultXAxisRenderer(
    context: Context, chart: BarChart, viewPortHandler: ViewPortHandler, xAxis: XAxis, trans: Transformer
) : XAxisRenderer(viewPortHandler, xAxis, trans) {
    /**
     * True until the chart sets it.
     */
    var isResting = true
}
