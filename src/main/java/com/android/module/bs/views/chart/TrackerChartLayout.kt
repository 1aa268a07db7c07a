/*
 * Shows tracker records as a horizontally scrolling MPAndroidChart bar chart inflated from a
 * layout. The constructor configures the chart once and moves the value axis and its renderers to
 * the right side in right-to-left layouts. updateData then rebuilds the chart from a record list.
 * It resets and refills the x slot list, the day-label entries held by the x-axis renderer, the
 * last record stamp and the peak index, sizes the value axis, swaps in new bar data and centers on
 * the peak. Tapping a data bar passes its record to the listener set through setClickListener.
 */
package com.android.module.bs.views.chart

import android.content.Context
import android.graphics.Color
import android.graphics.Matrix
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout

import androidx.core.content.ContextCompat
import androidx.core.content.res.ResourcesCompat
import androidx.core.graphics.ColorUtils

import com.github.mikephil.charting.charts.BarChart
import com.github.mikephil.charting.components.XAxis
import com.github.mikephil.charting.components.YAxis
import com.github.mikephil.charting.data.BarData
import com.github.mikephil.charting.data.BarDataSet
import com.github.mikephil.charting.data.BarEntry
import com.github.mikephil.charting.data.Entry
import com.github.mikephil.charting.highlight.Highlight
import com.github.mikephil.charting.listener.OnChartValueSelectedListener
import com.github.mikephil.charting.renderer.YAxisRenderer

import strings.StringDecryptor

import locale.RtlUtils

import com.honor.ctss.tjzj.R

import trackerchart.TrackerChartGestureListener
import trackerchart.TrackerMarkerView
import trackerchart.TrackerRenderer
import trackerchart.TrackerValueCallback
import trackerchart.TrackerXAxisFormatter
import trackerchart.TrackerXAxisRenderer
import trackerchart.TrackerYAxisFormatter
import trackerchart.TrackerLabelEntry

import records.TrackerRecord

import dates.DateUtils
import times.TimeParser
import rounding.DateRounder

import runnables.TrackerSizeRunnable

import java.util.ArrayList

class TrackerChartLayout(context: Context, attrs: AttributeSet?) : FrameLayout(context, attrs, 0) {
    private val isRtl = RtlUtils.isRtl(context)

    private val chart: BarChart
    private lateinit var xAxisRenderer: TrackerXAxisRenderer
    private var clickListener: ((TrackerRecord) -> Unit)? = null
    /**
     * One entry per x index, parallel to the bars; placeholder slots hold 0L and record slots hold
     * the record timestamp.
     */
    private var timestamps: MutableList<Long> = ArrayList()
    /**
     * Stamp of the previously placed record during updateData; 0 means no record has been placed
     * yet, which changes both slot placement and day-label rules.
     */
    private var lastTimestamp: Long = 0
    /**
     * X position to center and highlight after loading; 0 is treated as no peak.
     */
    private var peakIndex = 0f

    init {
        val view = LayoutInflater.from(context).inflate(R.layout.layout_bs_tracker_chart, this)
        chart = view.findViewById(R.id.bc_tracker)
        chart.legend.isEnabled = false
        chart.description = null
        chart.setNoDataText("")
        chart.setDrawGridBackground(true)
        chart.setGridBackgroundColor(Color.TRANSPARENT)
        chart.isDoubleTapToZoomEnabled = false
        chart.isHighlightPerDragEnabled = false
        chart.isScaleXEnabled = false
        chart.isScaleYEnabled = false
        // Fixed offsets replace the chart's automatic offset computation, so axis label sizes do
        // not shift the plotting area.
        chart.setViewPortOffsets(10f, 20f, 0f, 0f)
        chart.setExtraBottomOffset(8f)
        chart.setScaleEnabled(false)
        chart.fitScreen()
        chart.setOnChartGestureListener(TrackerChartGestureListener())
        chart.setOnChartValueSelectedListener(object : OnChartValueSelectedListener {
            // Only data bars carry a TrackerRecord payload; placeholder bars have none, so tapping
            // them does nothing.
            override fun onValueSelected(e: Entry?, h: Highlight?) {
                ((e as? BarEntry)?.data as? TrackerRecord)?.let { clickListener?.invoke(it) }
            }

            override fun onNothingSelected() {
            }
        })
        // The value axis sits on the right side in RTL layouts
        val axisDependency = if (isRtl) YAxis.AxisDependency.RIGHT else YAxis.AxisDependency.LEFT

        chart.marker = TrackerMarkerView(chart, context)
        chart.renderer = TrackerRenderer(
            context,
            isRtl,
            chart,
            chart.animator,
            chart.viewPortHandler,
            TrackerValueCallback(this)
        )
        // The x-axis renderer uses the transformer of the side where the enabled value axis sits.
        // It also owns the day-label entries that addLabelEntry fills.
        xAxisRenderer = TrackerXAxisRenderer(
            context, isRtl,
            chart.viewPortHandler,
            chart.xAxis,
            if (axisDependency == YAxis.AxisDependency.LEFT) chart.getTransformer(YAxis.AxisDependency.LEFT) else chart.getTransformer(YAxis.AxisDependency.RIGHT),
            chart
        )
        chart.setXAxisRenderer(xAxisRenderer)

        // Only the enabled side gets a fresh default YAxisRenderer, matching the axis enabled
        // below.
        if (isRtl) {
            chart.setRendererRightYAxis(
                YAxisRenderer(
                    chart.viewPortHandler,
                    chart.axisRight,
                    chart.getTransformer(YAxis.AxisDependency.RIGHT)
                )
            )
        } else {
            chart.setRendererLeftYAxis(
                YAxisRenderer(
                    chart.viewPortHandler,
                    chart.axisLeft,
                    chart.getTransformer(YAxis.AxisDependency.LEFT)
                )
            )
        }


        chart.xAxis.valueFormatter = TrackerXAxisFormatter(this)

        val axisValue = if (isRtl) {
            chart.axisLeft.isEnabled = false
            chart.axisRight.isEnabled = true
            chart.axisRight
        } else {
            chart.axisRight.isEnabled = false
            chart.axisLeft.isEnabled = true
            chart.axisLeft
        }
        axisValue.valueFormatter = TrackerYAxisFormatter()

        val axisValue1 = if (isRtl) {
            chart.axisLeft.isEnabled = false
            chart.axisRight.isEnabled = true
            chart.axisRight
        } else {
            chart.axisRight.isEnabled = false
            chart.axisLeft.isEnabled = true
            chart.axisLeft
        }
        axisValue1.gridColor = ContextCompat.getColor(context, R.color.color_F5F8FC)
        axisValue1.setDrawGridLines(true)
        axisValue1.setDrawLabels(false)
        axisValue1.setLabelCount(6)
        axisValue1.setDrawAxisLine(true)
        // Starting range 60 to 160; updateData widens it to fit the data.
        axisValue1.axisMaximum = 160f
        axisValue1.axisMinimum = 60f
        axisValue1.granularity = 1.0f
        axisValue1.setPosition(YAxis.YAxisLabelPosition.OUTSIDE_CHART)
        axisValue1.isGranularityEnabled = true
        axisValue1.textSize = 11f
        axisValue1.typeface =
            ResourcesCompat.getFont(context, R.font.font_regular)
        axisValue1.textColor =
            ContextCompat.getColor(context, R.color.text_bac8d9)

        val xAxis = chart.xAxis
        xAxis.position = XAxis.XAxisPosition.BOTTOM
        xAxis.setDrawLabels(false)
        xAxis.setDrawGridLines(false)
        xAxis.gridColor = ContextCompat.getColor(context, R.color.white_20)
        xAxis.textSize = 11f
        xAxis.typeface =
            ResourcesCompat.getFont(context, R.font.font_regular)
        xAxis.textColor =
            ContextCompat.getColor(context, R.color.text_bac8d9)

    }

    /**
     * Builds x slots as three leading placeholders, one slot per record and two trailing
     * placeholders. For one record the timestamps become [0, 0, ts, 0, 0, 0] with the record bar
     * at x 2. The input is walked as given in RTL and reversed otherwise, so the chart reads in
     * the same direction on both sides.
     */
    fun updateData(is24Hour: Boolean, sugars: List<TrackerRecord>) {
        var maxTime: Long = 0
        lastTimestamp = 0
        peakIndex = 0f
        timestamps.clear()
        // Day labels from a previous call are dropped here so they are not drawn twice.
        xAxisRenderer.entries.clear()

        // Leading empty slots before the first record
        val averageEntries: MutableList<BarEntry> = ArrayList()
        for (i in 0..2) {
            timestamps.add(0L)
            // The x value is the index of the slot just added, so placeholders fall on 0, 1 and 2.
            averageEntries.add(BarEntry(timestamps.size - 1.toFloat(), 0f))
        }
        val barData = BarData()
        barData.barWidth = 0.33f

        val highLowEntry: MutableList<BarEntry> = ArrayList()
        val sugarList: List<TrackerRecord> = if (isRtl) {
            sugars
        } else {
            sugars.reversed()
        }

        var maxValue = Double.MIN_VALUE
        var minValue = Double.MAX_VALUE
        for (data in sugarList) {
            var rounded = DateRounder.round(data.timestamp)
            // A record whose rounded stamp equals the rounding of an already stored stamp reuses
            // that stored stamp, so the search below finds its slot.
            val match = timestamps.lastOrNull { DateRounder.round(it) == rounded }
            if (match != null) {
                rounded = match
            }
            var position = -1
            // The search runs backwards, so with duplicates the last matching slot wins.
            val iterator = timestamps.listIterator(timestamps.size)
            while (iterator.hasPrevious()) {
                if (iterator.previous() == rounded) {
                    position = iterator.nextIndex()
                    break
                }
            }
            // The first unmatched record goes after index 1; later unmatched records go after the
            // slot of lastTimestamp. The new slot i is inserted right after position, shifting
            // later slots one place to the right.
            if (position == -1 && lastTimestamp == 0L) position = 1
            else if (position == -1) position = timestamps.lastIndexOf(lastTimestamp)
            val i = position + 1
            //Put day lines only when a new date comes up
            if (isRtl) {
                // In RTL the previous record's day is labeled at its own slot when the day
                // changes, and the last record also labels its own day, so every day gets one
                // label.
                if (lastTimestamp != 0L && DateUtils.dayOf(lastTimestamp) != DateUtils.dayOf(data.timestamp)) {
                    addLabelEntry(position, DateUtils.dayOf(lastTimestamp).toString())
                }
                if (data == sugarList.last()) {
                    addLabelEntry(i, DateUtils.dayOf(data.timestamp).toString())
                }
            } else {
                // In LTR a label is added at the new slot whenever its day differs from the
                // previous record's day, including the first record, which is compared against
                // stamp 0.
                if (DateUtils.dayOf(lastTimestamp) != DateUtils.dayOf(data.timestamp)) {
                    addLabelEntry(i, DateUtils.dayOf(data.timestamp).toString())
                }
            }

            timestamps.add(i, data.timestamp)
            averageEntries.add(BarEntry(i.toFloat(), 0f))
            // A stacked bar from 0 to the value, carrying the record so selection can return it.
            highLowEntry.add(BarEntry(i.toFloat(), floatArrayOf(0f, data.value.toFloat()), data))
            if (maxValue < data.value) maxValue = data.value.toDouble()
            if (minValue > data.value) minValue = data.value.toDouble()
            lastTimestamp = TimeParser.parse("", "", data.timestamp)
            if (isRtl) {
                // In 24-hour mode the peak is the record with the largest parsed measureTime.
                // Otherwise RTL fixes the peak at 1, and LTR uses the slot of the last record
                // walked.
                if (is24Hour) {
                    if (maxTime < TimeParser.parse("", "", data.measureTime)) {
                        peakIndex = i.toFloat()
                        maxTime = TimeParser.parse("", "", data.measureTime)
                    }
                } else {
                    peakIndex = 1f
                }
            } else {
                if (is24Hour) {
                    if (maxTime < TimeParser.parse("", "", data.measureTime)) {
                        peakIndex = i.toFloat()
                        maxTime = TimeParser.parse("", "", data.measureTime)
                    }
                } else {
                    peakIndex = i.toFloat()
                }
            }
        }

        var maxAxisValue = 160f
        // Raises the top in steps of 20 until it exceeds the maximum plus 100. A maximum of 75
        // gives 175 ≥ 160, so the top becomes 180, and 175 < 180 stops the loop. A maximum of 50
        // keeps 160.
        while (maxValue + 100 >= maxAxisValue) {
            maxAxisValue += 20f
        }
        var minAxisValue = 60f
        // Lowers the bottom in steps of 20 until it is below the minimum, never below 0. A minimum
        // of 45 gives 40, and a minimum of 0 ends at 0. With no records the range stays 60 to 160.
        while (minValue <= minAxisValue) {
            minAxisValue -= 20f
            if (minAxisValue < 0) {
                minAxisValue = 0f
                break
            }
        }

        if (isRtl) {
            chart.axisRight.axisMaximum = maxAxisValue
            chart.axisRight.axisMinimum = minAxisValue
        } else {
            chart.axisLeft.axisMaximum = maxAxisValue
            chart.axisLeft.axisMinimum = minAxisValue
        }
        // Placeholder for additional 2 points
        for (i in 0..1) {
            // Each placeholder is inserted before the last slot, and its bar takes the new last
            // index. One record gives bars at x 4 and 5.
            timestamps.add(timestamps.size - 1, 0L)
            averageEntries.add(BarEntry(timestamps.size - 1.toFloat(), 0f))
        }

        val dataSet = BarDataSet(highLowEntry, dataLabel)
        val placeDataSet = BarDataSet(averageEntries, placeholderLabel)

        dataSet.valueTypeface =
            ResourcesCompat.getFont(context, R.font.font_bold)
        dataSet.setValueTextColor(ColorUtils.setAlphaComponent(Color.WHITE, 224))

        dataSet.valueTextSize = 20f
        dataSet.barBorderColor = Color.WHITE
        dataSet.barBorderWidth = resources.getDimension(R.dimen.dp_1)

        barData.addDataSet(dataSet)
        barData.addDataSet(placeDataSet)
        // The chart stays hidden until the delayed invalidate redraws it, so the new data and
        // viewport appear together.
        chart.visibility = INVISIBLE
        chart.notifyDataSetChanged()
        chart.data = barData
        chart.setMaxVisibleValueCount(8)
        chart.setScaleMinima(8f, 8f)
        val matrix = Matrix()
        // Stretches the x axis in proportion to the slot count, relative to 16 slots. The refresh
        // applies this matrix subject to the minimum scale set just above.
        matrix.postScale(timestamps.size / 16f, 1.0f)
        chart.viewPortHandler.refresh(matrix, chart, false)
        chart.postDelayed(
            {
                chart.invalidate()
                chart.visibility = VISIBLE
            },
            100
        )
        // Centering uses the enabled axis side, and the highlight targets data set 0, the record
        // bars.
        if (peakIndex != 0f) {
            chart.centerViewTo(peakIndex, 0f, if (isRtl) YAxis.AxisDependency.RIGHT else YAxis.AxisDependency.LEFT)
            chart.highlightValue(peakIndex, 0)
        }

    }

    /**
     * Queues a label for the x-axis renderer at the given slot index; the labels last until the
     * next updateData clears them.
     */
    fun addLabelEntry(index: Int, label: String) {
        val entry: TrackerLabelEntry = TrackerLabelEntry(index)
        entry.text = label
        entry.color =
            ContextCompat.getColor(context, R.color.text_bac8d9)
        xAxisRenderer.entries.add(entry)
    }

    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)
        // Below the dp_240 height the runnable is posted, so it runs after the current layout pass
        // rather than inside this callback.
        if (h < resources.getDimensionPixelOffset(R.dimen.dp_240)) {
            this.post(TrackerSizeRunnable(this))
        }
    }

    /**
     * Replaces any earlier listener; only one is kept.
     */
    fun setClickListener(listener: Function1<TrackerRecord, Unit>) {
        clickListener = listener
    }

    companion object {
        /**
         * Labels for the record and placeholder data sets passed to BarDataSet.
         */
        private val dataLabel = StringDecryptor.decrypt("", "")
        private val placeholderLabel = StringDecryptor.decrypt("", "")
    }
}
