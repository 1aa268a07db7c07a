/*
 * Builds a scrollable blood-pressure bar chart in which each record becomes one stacked bar placed
 * on its own x slot. The constructor inflates the chart and configures its renderers, formatters
 * and axes, picking the right or left Y axis depending on whether the layout is right-to-left.
 * setChartData must run after construction: it rebuilds the slot list in timestamps, the day
 * labels held by xAxisRenderer, the Y range and the two datasets. It then hides the chart, applies
 * a horizontal scale and posts a delayed ScrollRunnable.
 */
package com.android.module.bp.views.chart

import android.content.Context
import android.graphics.Color
import android.graphics.Matrix
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout

import bb.StringDecryptor
import bb.TrackerChartGestureListener

import com.honor.ctss.tjzj.R

import h0.ContextCompat
import h6.BarChart
import i0.ResourcesCompat
import i6.YAxis
import j6.BarData
import j6.BarDataSet
import j6.BarEntry
import p3.BPRecord
import u3.AxisLabel
import u3.ChartRenderer
import u3.LeftAxisFormatter
import u3.RightAxisFormatter
import u3.ScrollRunnable
import u3.TrackerMarker
import u3.TrackerXAxisRenderer
import u3.TransformerListener
import u3.XAxisFormatter
import r6.YAxisRenderer

import b2.RtlUtils
import h9.DateUtils
import a6.DayUtils

/**
 * Wraps a BarChart that it inflates from its own layout; its state is rebuilt on each setChartData
 * call.
 */
class TrackerChartLayout(context: Context, attrs: AttributeSet?) : FrameLayout(context,
    attrs) {

    var clickListener: ((entry: BPRecord) -> Unit)? = null
    /**
     * Timestamp of the record placed most recently. A record from a new day uses it to find the
     * slot after the previous record.
     */
    var lastTimestamp = 0L
    val chart: BarChart
    val rtl = RtlUtils.isRtl(context)
    /**
     * X slot of the record chosen for highlighting; 0 means none was chosen, because record slots
     * start at 2.
     */
    var highlightIndex = 0f
    /**
     * One entry per x slot, holding the record timestamp, or 0 for padding slots; list positions
     * are the bar x values.
     */
    var timestamps = mutableListOf<Long>()
    lateinit var xAxisRenderer: TrackerXAxisRenderer

    companion object {
        /**
         * Names for the record dataset and the zero-height padding dataset built in setChartData.
         */
        val rangeLabel = StringDecryptor.decrypt("", "")
        val baselineLabel = StringDecryptor.decrypt("", "")
    }

    init {
        val view =
            LayoutInflater.from(context).inflate(R.layout.layout_tracker_chart, this, true)
                .findViewById<View>(
                    R.id.bc_tracker
                )
        chart = view as BarChart
        chart.legend.a = false
        chart.description = null
        chart.setNoDataText("")
        chart.setDrawGridBackground(true)
        chart.setGridBackgroundColor(Color.TRANSPARENT)
        chart.setDoubleTapToZoomEnabled(false)
        chart.setHighlightPerDragEnabled(false)
        chart.isScaleXEnabled = false
        chart.isScaleYEnabled = false
        chart.s(3f, 8f, 0f, 0f)
        chart.setExtraBottomOffset(8f)
        chart.setScaleEnabled(false)
        chart.A()
        chart.i()
        chart.onChartGestureListener = TrackerChartGestureListener()
        // In right-to-left layouts the right Y axis carries the scale, so every axis-dependent
        // choice below follows this flag.
        val axisDependency = if (rtl) YAxis.AxisDependency.RIGHT else YAxis.AxisDependency.LEFT
        chart.setMarker(TrackerMarker(this.chart, getContext()))
        chart.setRenderer(
            ChartRenderer(
                getContext(),
                rtl,
                this.chart,
                chart.animator,
                chart.viewPortHandler,
                TransformerListener(this)
            )
        )
        xAxisRenderer = TrackerXAxisRenderer(
            getContext(),
            rtl,
            chart.viewPortHandler,
            chart.xAxis,
            if (axisDependency == YAxis.AxisDependency.LEFT) {
                chart.l0
            } else {
                chart.m0
            },
            chart
        )
        chart.setXAxisRenderer(xAxisRenderer)
        // Only the visible side's Y axis gets the custom renderer and formatter, matching the side
        // enabled further down.
        if (rtl) {
            chart.setRendererRightYAxis(YAxisRenderer(chart.viewPortHandler, chart.axisRight, chart.m0))
        } else {
            chart.setRendererLeftYAxis(YAxisRenderer(chart.viewPortHandler, chart.axisLeft, chart.l0))
        }
        if (rtl) {
            chart.axisRight.g = RightAxisFormatter()
        } else {
            chart.axisLeft.g = LeftAxisFormatter()
        }
        chart.xAxis.g = XAxisFormatter(this)

        val centerAxis: YAxis
        if (rtl) {
            chart.axisLeft.a = false
            chart.axisRight.a = true
            centerAxis = chart.axisRight
        } else {
            chart.axisRight.a = false
            chart.axisLeft.a = true
            centerAxis = chart.axisLeft
        }
        // 140 and 60 are also the values setChartData starts its Y range search from, so an empty
        // dataset keeps this range.
        centerAxis.h = ContextCompat.getColor(getContext(), R.color.color_F5F8FC)
        centerAxis.s = true
        centerAxis.t = false
        centerAxis.j(6)
        centerAxis.r = true
        centerAxis.f(140f)
        centerAxis.g(60f)
        centerAxis.i(1f)
        centerAxis.L = 1
        centerAxis.G = true
        centerAxis.a(11f)
        centerAxis.d = ResourcesCompat.getFont(getContext(), R.font.font_regular)
        centerAxis.f = ContextCompat.getColor(getContext(), R.color.text_bac8d9)

        val bottomAxis = chart.xAxis
        bottomAxis.H = 3
        bottomAxis.t = false
        bottomAxis.s = false
        bottomAxis.a(11f)
        bottomAxis.d = ResourcesCompat.getFont(getContext(), R.font.font_regular)
        bottomAxis.f = ContextCompat.getColor(getContext(), R.color.text_bac8d9)
    }

    /**
     * Clears all slot and label state first, so repeated calls do not pile up. It then assigns
     * slots in display order: data is reversed unless the layout is right-to-left.
     */
    fun setChartData(data: List<BPRecord>, hasHighlight: Boolean) {
        lastTimestamp = 0
        highlightIndex = 0f
        timestamps.clear()
        xAxisRenderer.labels.clear()
        // Three leading padding slots at x 0..2 with zero-height baseline bars.
        val mockBaseEntries = mutableListOf<BarEntry>()
        for (index in 0 until 3) {
            val zero: Long = 0
            timestamps.add(zero)
            val i = timestamps.size - 1
            mockBaseEntries.add(
                BarEntry(
                    i.toFloat(),
                    0f
                )
            )
        }
        val barData = BarData()
        val entries = mutableListOf<BarEntry>()
        var maxValue = Int.MIN_VALUE
        var minValue = Int.MAX_VALUE
        var maxHighlight: Long = 0
        var records = if (rtl) data else data.asReversed()
        for (item in records) {
            val timestamp = DateUtils.startOfDay(item.timestamp)
            // Finds the last slot already holding a record from the same day. If there is none,
            // the day start is used, which is normally not in the list and gives index -1.
            var sameDayTimestamp = timestamps.lastOrNull {
                val dayStart = DateUtils.startOfDay(it)
                dayStart == timestamp
            } ?: timestamp
            var index = timestamps.indexOfLast { it == sameDayTimestamp }
            // Trace: with slots [0,0,0], the first record gets 1+1=2, giving [0,0,r1,0]. A
            // same-day r2 finds r1 at 2 and goes to 3. A new-day r3 finds no match and goes to
            // lastIndexOf(r2)+1. Records therefore stay consecutive, and one trailing 0 stays
            // last.
            if (index == -1 && lastTimestamp == 0L) {
                index = 1
            } else if (index == -1) {
                index = timestamps.lastIndexOf(lastTimestamp)
            }
            index += 1
            // For right-to-left, a day change puts the previous day's number on the previous slot,
            // and the final record labels its own day. Otherwise a label goes on the first slot of
            // each new day.
            if (rtl) {
                if (lastTimestamp != 0L && DayUtils.getDay(lastTimestamp) != DayUtils.getDay(item.timestamp)) {
                    addLabel(
                        index - 1,
                        DayUtils.getDay(lastTimestamp).toString()
                    )
                }
                if (item == records.last()) {
                    addLabel(index, DayUtils.getDay(item.timestamp).toString())
                }
            } else if (DayUtils.getDay(lastTimestamp) != DayUtils.getDay(item.timestamp)) {
                addLabel(index, DayUtils.getDay(item.timestamp).toString())
            }
            // Inserting at index shifts the trailing padding right, so the list keeps matching the
            // x values already assigned.
            timestamps.add(index, item.timestamp)
            mockBaseEntries.add(
                BarEntry(
                    index.toFloat(),
                    0f
                )
            )
            // The stacked values sum to systolic, so the second segment spans diastolic to
            // systolic; the record itself is attached to the entry.
            entries.add(
                BarEntry(
                    index.toFloat(),
                    floatArrayOf(item.diastolic.toFloat(), (item.systolic - item.diastolic).toFloat()),
                    item
                )
            )
            if (maxValue < item.systolic) {
                maxValue = item.systolic
            }
            if (minValue > item.diastolic) {
                minValue = item.diastolic
            }
            lastTimestamp = item.timestamp
            // With hasHighlight, the record with the greatest createTime wins. Otherwise the
            // latest timestamp among records that have a createTime wins.
            if (hasHighlight) {
                val highlight = item.createTime
                if (highlight != null && maxHighlight < highlight) {
                    maxHighlight = item.createTime
                    highlightIndex = index.toFloat()
                }
            } else if (item.createTime != null && maxHighlight < item.timestamp) {
                maxHighlight = item.timestamp
                highlightIndex = index.toFloat()
            }
        }
        // 设置YAxis步长
        var maxY = 140f
        // Raises the top in steps of 20 until it clears the highest systolic value by more than
        // 40. For example, systolic 125 gives 140, then 160, then 180. With no data, maxValue+40
        // stays far below 140.
        while (maxValue + 40 >= maxY) {
            maxY += 20f
        }
        var minY = 60f
        // Lowers the bottom in steps of 20 until it is more than 20 below the lowest diastolic
        // value, flooring at 0. For example, 75 gives 40, and 30 gives 40, then 20, then 0.
        while (minValue - 20 <= minY) {
            minY -= 20f
            if (minY < 20f) {
                minY = 0f
                break
            }
        }

        if (rtl) {
            chart.axisRight.f(maxY)
            chart.axisRight.g(minY)
        } else {
            chart.axisLeft.f(maxY)
            chart.axisLeft.g(minY)
        }
        // 补两个Entry
        for (i in 0 until 2) {
            // Adds two more padding slots just before the final trailing 0, giving three trailing
            // padding slots in total.
            timestamps.add(timestamps.size - 1, 0)
            val x1 = timestamps.size - 1
            mockBaseEntries.add(
                BarEntry(
                    x1.toFloat(),
                    0f
                )
            )
        }
        val set = BarDataSet(entries, rangeLabel)
        val baseDataSet = BarDataSet(mockBaseEntries, baselineLabel)
        // Font, color and size applied to the record dataset only; the baseline dataset keeps its
        // defaults.
        set.h = ResourcesCompat.getFont(getContext(), R.font.font_bold)
        set.J0(
            ContextCompat.getColor(
                getContext(),
                R.color.white
            )
        )
        set.K0(11f)

        barData.a(set)
        barData.a(baseDataSet)
        // 数据加载时，不显示图表
        chart.visibility = GONE
        chart.h()
        chart.setData(barData)
        chart.setMaxVisibleValueCount(8)
        chart.H(8f, 8f)
        val matrix = Matrix()
        // Scale factor is the slot count over 16. For example, 32 slots give a factor of 2,
        // leaving the rest reachable by scrolling.
        val sx = (timestamps.size / 16f)
        matrix.postScale(sx, 1f)
        this.chart.viewPortHandler.o(matrix, this.chart, false)
        this.chart.postDelayed(ScrollRunnable(this, 0), 200)
        // Skipped when no record qualified for highlighting, since highlightIndex then stays 0.
        if (highlightIndex != 0f) {
            val axisDependency = if (rtl) YAxis.AxisDependency.RIGHT else YAxis.AxisDependency.LEFT
            chart.y(highlightIndex, 0f, axisDependency)
            chart.o(highlightIndex, 0)
        }
    }

    /**
     * Labels pile up in the renderer's list until the next setChartData clears it; index is the x
     * slot the label belongs to.
     */
    fun addLabel(index: Int, label: String) {
        val axisLabel = AxisLabel(index).apply {
            this.text = label
            this.color =
                ContextCompat.getColor(getContext(), R.color.text_bac8d9)
        }
        xAxisRenderer.labels.add(axisLabel)
    }
}
