/*
 * Inflates a pie chart layout into this frame and configures the chart once in the constructor: no
 * description or markers, entry labels shown, and a hollow center with side offsets. It also
 * installs a custom touch listener and renderer, both built from the configured chart, which
 * callers reach through pieChart.
 */
package com.android.module.framework.chart

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import com.github.mikephil.charting.charts.PieChart
import com.honor.ctss.tjzj.R
import charts.PieTouchListener
import charts.PieRenderer
import java.util.Objects

class PieChartLayout(context: Context, attrs: AttributeSet?) :
    FrameLayout(context, attrs, 0) {
    @JvmField
    var pieChart: PieChart

    init {
        val view = LayoutInflater.from(context)
            .inflate(R.layout.layout_pie_chart, this, false)
        addView(view)
        Objects.requireNonNull(view, "rootView")
        // The cast requires the layout's root view to be a PieChart itself; any other root throws
        // ClassCastException here.
        pieChart = view as PieChart
        pieChart.apply {
            setNoDataText("")

            // disable description
            description.isEnabled = false

            setDrawEntryLabels(true)

            setDrawMarkers(false)

            // show hole
            setDrawHoleEnabled(true)
            setDrawSlicesUnderHole(false)
            setDrawRoundedSlices(false)

            // Hole and transparent circle use the same radius, 48 percent of the chart radius, so
            // no translucent ring shows around the hole.
            holeRadius = 48f
            transparentCircleRadius = 48f
            setExtraOffsets(9f, 0f, 12f, 0f)

            setOnTouchListener(PieTouchListener(this))

            // The renderer is built from the chart's own animator and viewport handler, so it
            // shares the chart's animation state and bounds.
            renderer = PieRenderer(context, this, animator, viewPortHandler)
        }
    }
}
