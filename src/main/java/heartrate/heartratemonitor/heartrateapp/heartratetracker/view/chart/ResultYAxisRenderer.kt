/*
 * A result-chart value-axis renderer that holds whether the record is a resting one and draws
 * exactly as the library's YAxisRenderer does.
 */
package heartrate.heartratemonitor.heartrateapp.heartratetracker.view.chart

import android.content.Context
import com.github.mikephil.charting.charts.BarChart
import com.github.mikephil.charting.components.YAxis
import com.github.mikephil.charting.renderer.YAxisRenderer
import com.github.mikephil.charting.utils.Transformer
import com.github.mikephil.charting.utils.ViewPortHandler

/** The value axis of the result chart; the chart tells it whether the record is a resting one. */
class ResultYAxisRenderer(
    context: Context, chart: BarChart, viewPortHandler: ViewPortHandler, yAxis: YAxis, trans: Transformer
) : YAxisRenderer(viewPortHandler, yAxis, trans) {
    /**
     * True until the chart sets it.
     */
    var isResting = true
}
