/*
 * Turns a list of HeartRateInfo records into a bar chart that sits inside a fixed-minimum-height
 * frame and mirrors its layout for right-to-left locales. buildChartData lays records out on an x
 * grid padded with empty slots, stores the matching timestamps and day labels, and sets the y
 * bounds. refreshData calls it on the main thread under a mutex, so updates happen one at a time,
 * then installs the data, zooms, centres on the highlighted bar and selects it. Tapping a bpm bar
 * passes its record to selectedHighlightListener, and the bar positions also feed the x-axis time
 * formatter.
 */
package heartrate.heartratemonitor.heartrateapp.heartratetracker.view.chart

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.DashPathEffect
import android.graphics.Matrix
import android.text.format.DateFormat
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.core.content.ContextCompat
import androidx.core.content.res.ResourcesCompat
import com.github.mikephil.charting.charts.BarChart
import com.github.mikephil.charting.components.AxisBase
import com.github.mikephil.charting.components.XAxis
import com.github.mikephil.charting.components.YAxis
import com.github.mikephil.charting.data.BarData
import com.github.mikephil.charting.data.BarDataSet
import com.github.mikephil.charting.data.BarEntry
import com.github.mikephil.charting.data.Entry
import com.github.mikephil.charting.formatter.IAxisValueFormatter
import com.github.mikephil.charting.highlight.Highlight
import com.github.mikephil.charting.listener.ChartTouchListener
import com.github.mikephil.charting.listener.OnChartGestureListener
import com.github.mikephil.charting.listener.OnChartValueSelectedListener
import com.github.mikephil.charting.renderer.YAxisRenderer
import com.honor.ctss.tjzj.R
import util.RtlUtils
import dateutils.toDay
import heartrate.heartratemonitor.heartrateapp.heartratetracker.db.HeartRateInfo
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import kotlinx.coroutines.withContext
import strings.StringDecryptor
import timeutils.toTimeSlot

class TrackerChartLayout @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet,
) : FrameLayout(context, attrs, 0) {

    /**
     * Inflated from the layout in init; every chart setting and data update goes through this
     * view.
     */
    private var chart: BarChart
    private val minH: Int by lazy {
        resources.getDimension(R.dimen.dp_307).toInt()
    }
    /**
     * Time of the record placed most recently; buildChartData resets it to 0 and uses 0 to mean no
     * record has been placed yet.
     */
    private var lastRecordTime = 0L
    /**
     * One entry per x slot, holding the record time for bpm bars and 0L for padding slots; the
     * x-axis formatter reads this list by bar index.
     */
    private var timestamps = mutableListOf<Long>()
    /**
     * Chooses which y axis is used and the order and placement rules in buildChartData.
     */
    private val isRightYAxis: Boolean = RtlUtils.isRtl(context)
    /**
     * Assigned in init; its labels list is cleared and filled again by each buildChartData call.
     */
    private lateinit var xAxisRenderer: TrackerXAxisRenderer
    private val refreshLock = Mutex()//控制数据更新时的绘制

    var selectedHighlightListener: ((HeartRateInfo) -> Unit)? = null
    private var chartShowedListener: (() -> Unit)? = null
    /**
     * The x value of the bar to centre and select after a refresh; 0 means none.
     */
    private var highlight = 0F

    fun getHighlight(): Float = highlight
    fun setHighlight(value: Float) {
        highlight = value
    }

    fun setChartShowedListener(listener: () -> Unit) {
        chartShowedListener = listener
    }

    companion object {
        val paddingSeriesLabel: String = StringDecryptor.decrypt("", "")
        val bpmSeriesLabel: String = StringDecryptor.decrypt("", "")


        /**
         * 处理HeartRateInfo队列，整理出可用的数据
         */
        fun TrackerChartLayout.buildChartData(
            refresh: Boolean,
            data: List<HeartRateInfo>,
        ): BarData? {
            // Starting from a clean state matters because timestamps indices double as x
            // positions, so entries left from an earlier call would shift every bar.
            lastRecordTime = 0L
            timestamps.clear()
            xAxisRenderer.labels.clear()

            //补偿，让数据图左右两端从中间开始
            val padding = mutableListOf<BarEntry>()
            // Three leading zero timestamps become padding bars at x 0, 1 and 2, so the first
            // record lands in a padding position instead of at the chart's left edge.
            val start = 3
            for (i in 0 until start) {
                timestamps.add(0L)
                padding.add(BarEntry((timestamps.size - 1).toFloat(), 0F))
            }

            val dataset = BarData()
            dataset.barWidth = 0.33f


            val values = mutableListOf<BarEntry>()
            var maxInput = Int.MIN_VALUE
            var minInput = Int.MAX_VALUE

            //左侧Y轴时倒序处理
            val actualData = if (isRightYAxis) data else data.asReversed()

            var highlightUpdated = 0L

            actualData.forEach {
                // Same-slot records share a column: if an earlier timestamp has the same time
                // slot, t becomes that timestamp, so index below points at it and the new record
                // is inserted right after it.
                var t = it.recordTime.toTimeSlot()

                //替换已经存在的相同时间戳
                t = timestamps.findLast { timestamp ->
                    timestamp.toTimeSlot() == t
                } ?: t

                var index = timestamps.indexOfLast { timestamp -> timestamp == t }

                //未找到时：首条数据从非零处开始，其余接在上一条记录之后
                if (index == -1 && lastRecordTime == 0L) {
                    index = 1
                } else if (index == -1) {
                    index = timestamps.lastIndexOf(lastRecordTime)
                }

                //用于日期分页
                if (isRightYAxis) {
                    if (lastRecordTime != 0L && lastRecordTime.toDay() != it.recordTime.toDay()) {
                        addXAxisLabel(index, lastRecordTime.toDay().toString())
                    }

                    if (it == actualData.last()) {
                        addXAxisLabel(index + 1, it.recordTime.toDay().toString())
                    }
                } else {
                    if (lastRecordTime.toDay() != it.recordTime.toDay()) {
                        addXAxisLabel(index + 1, it.recordTime.toDay().toString())
                    }
                }

                // Inserting instead of appending keeps the trailing padding zero last. The
                // zero-height padding entry at the same x gives the second data set a bar at every
                // slot.
                timestamps.add(index + 1, it.recordTime)
                padding.add(BarEntry((index + 1).toFloat(), 0F))

                // The record is kept as the entry's data so the selection listener can return it.
                values.add(BarEntry((index + 1).toFloat(), it.bpm.toFloat(), it))

                maxInput = maxOf(maxInput, it.bpm)
                minInput = minOf(minInput, it.bpm)

                lastRecordTime = it.recordTime

                // With refresh false, the right-axis case always highlights x 1 and the left-axis
                // case highlights the last record placed. With refresh true, both pick the record
                // with the largest updateTime, and on a tie the earlier one wins because the
                // comparison is strict.
                if (isRightYAxis) {
                    if (!refresh) {
                        highlight = 1F
                    } else {
                        //最新更新的一个
                        if (highlightUpdated < it.updateTime) {
                            highlightUpdated = it.updateTime
                            highlight = (index + 1).toFloat()
                        }
                    }
                } else {
                    if (!refresh) {
                        //最后一个
                        highlight = (index + 1).toFloat()
                    } else {
                        //最新更新的一个
                        if (highlightUpdated < it.updateTime) {
                            highlightUpdated = it.updateTime
                            highlight = (index + 1).toFloat()
                        }
                    }
                }
            }

            //默认下界40，若有不高于40的，下调下界
            var downV = 40F
            // The lower bound stays 40 unless a reading is at or below 40. Then it drops to the
            // next lower multiple of ten, strictly below the minimum: 37 gives 30, and 40 gives
            // 30.
            if (40F >= minInput) {
                val minRemainder = minInput % 10
                downV = (minInput - if (minRemainder == 0) 10 else minRemainder).toFloat()
            }

            //上界根据最大值计算
            val maxRemainder = maxInput % 10
            // The upper bound adds a margin above the maximum: 87 gives 48-3+87 = 132, 90 gives
            // 138, 81 gives 120. These override the 40 to 220 defaults set in init.
            val upV = 48 - (if (maxRemainder == 0) 0 else 10 - maxRemainder) + maxInput

            if (isRightYAxis) {
                chart.axisRight.axisMaximum = upV.toFloat()
                chart.axisRight.axisMinimum = downV
            } else {
                chart.axisLeft.axisMaximum = upV.toFloat()
                chart.axisLeft.axisMinimum = downV
            }

            //补偿，让数据图左右两端从中间开始
            for (i in 0 until 2) {
                timestamps.add(timestamps.size - 1, 0L)
                padding.add(BarEntry((timestamps.size - 1).toFloat(), 0F))
            }

            // The bpm set is added first, so it is data set index 0. The value-selected listener
            // and highlightValue both depend on that index.
            val highLightLineData = BarDataSet(values, bpmSeriesLabel)
            val paddingLineData = BarDataSet(padding, paddingSeriesLabel)

            highLightLineData.valueTypeface = ResourcesCompat.getFont(context, R.font.font_bold)
            highLightLineData.valueTextColor = Color.RED
            highLightLineData.valueTextSize = 20F
            highLightLineData.barBorderColor = Color.BLACK
            highLightLineData.barBorderWidth = resources.getDimension(R.dimen.dp_1)


            dataset.addDataSet(highLightLineData)
            dataset.addDataSet(paddingLineData)
            return dataset
        }
    }

    /**
     * Records a coloured day label at an x index on the custom x-axis renderer, which draws it.
     */
    private fun addXAxisLabel(index: Int, strLabel: String) {
        val axisLabel = XAxisLabel(index)
        axisLabel.label = strLabel
        axisLabel.color = ContextCompat.getColor(context, R.color.text_bac8d9)

        val lineColor = ContextCompat.getColor(context, R.color.text_bac8d9)

        xAxisRenderer.labels.add(axisLabel)
    }


    /**
     * Forces the layout height to minH, the dp_307 dimension.
     */
    private fun applyMinHeight(view: TrackerChartLayout) {
        val lp = view.layoutParams as ViewGroup.LayoutParams
        lp.height = view.minH
        view.layoutParams = lp
    }

    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)
        // Posting defers the layout change until after the current layout pass, so layout params
        // are not changed in the middle of that pass.
        if (h < minH) {
            //高度小于最小高度时，异步恢复到最小高度
            post {
                applyMinHeight(this)
            }
        }
    }

    init {
        chart = LayoutInflater.from(context).inflate(R.layout.layout_tracker_chart, this)
            .findViewById(R.id.bc_tracker)
        chart.legend.isEnabled = false
        chart.description = null
        chart.setNoDataText("")
        chart.setDrawGridBackground(true)
        chart.setGridBackgroundColor(Color.TRANSPARENT)
        //不允许双击放大
        chart.isDoubleTapToZoomEnabled = false

        //不启用按住拖动导致的高亮变换
        chart.isHighlightPerDragEnabled = false

        chart.isScaleXEnabled = false
        chart.isScaleYEnabled = false
        chart.setScaleEnabled(false)
        chart.setViewPortOffsets(10f, 10f, 10f, 0f)
        //设置chart与底部的间距
        chart.setExtraBottomOffset(8f)

        // Resets any zoom before the real scale is applied in refreshData.
        chart.fitScreen()

        // All gesture callbacks are empty; the listener reacts to nothing.
        chart.onChartGestureListener = object : OnChartGestureListener {
            override fun onChartGestureStart(
                me: MotionEvent?,
                lastPerformedGesture: ChartTouchListener.ChartGesture?,
            ) {
            }

            override fun onChartGestureEnd(
                me: MotionEvent?,
                lastPerformedGesture: ChartTouchListener.ChartGesture?,
            ) {
            }

            override fun onChartLongPressed(me: MotionEvent?) {
            }

            override fun onChartDoubleTapped(me: MotionEvent?) {
            }

            override fun onChartSingleTapped(me: MotionEvent?) {
            }

            override fun onChartFling(
                me1: MotionEvent,
                me2: MotionEvent,
                velocityX: Float,
                velocityY: Float,
            ) {
            }

            override fun onChartScale(me: MotionEvent?, scaleX: Float, scaleY: Float) {
            }

            override fun onChartTranslate(me: MotionEvent?, dX: Float, dY: Float) {
            }
        }


        //设置chart点击事件
        chart.setOnChartValueSelectedListener(object : OnChartValueSelectedListener {
            override fun onValueSelected(e: Entry?, h: Highlight?) {
                // Only bars from data set 0 report a record. Padding bars carry no HeartRateInfo
                // and are ignored.
                if (h != null && h.dataSetIndex == 0) {
                    selectedHighlightListener?.invoke((e as? BarEntry)?.data as HeartRateInfo)
                }
            }

            override fun onNothingSelected() {

            }
        })

        val markerView = TrackerMarkerView(context, chart)
        chart.marker = markerView

        val xAxis = chart.xAxis

        // Custom renderers take isRightYAxis so bars and x-axis labels can be mirrored. The x-axis
        // transformer is tied to whichever y axis is active.
        chart.renderer =
            TrackerRenderer(
                context,
                isRightYAxis,
                chart,
                chart.animator,
                chart.viewPortHandler
            )
        xAxisRenderer =
            TrackerXAxisRenderer(
                context,
                chart,
                isRightYAxis,
                chart.viewPortHandler,
                xAxis,
                chart.getTransformer(
                    if (isRightYAxis) YAxis.AxisDependency.RIGHT else YAxis.AxisDependency.LEFT
                )
            )
        chart.setXAxisRenderer(xAxisRenderer)

        // Only the active side gets a plain YAxisRenderer; the other axis is disabled below.
        if (isRightYAxis) {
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

        // Y-axis values are shown as whole numbers.
        if (isRightYAxis) {
            chart.axisRight.valueFormatter =
                object : IAxisValueFormatter {

                    override fun getFormattedValue(value: Float, axis: AxisBase?): String {
                        return value.toInt().toString()
                    }


                    override fun getDecimalDigits(): Int {
                        return 0
                    }
                }
        } else {
            chart.axisLeft.valueFormatter =
                object : IAxisValueFormatter {

                    override fun getFormattedValue(value: Float, axis: AxisBase?): String {
                        return value.toInt().toString()
                    }

                    override fun getDecimalDigits(): Int {
                        return 0
                    }
                }
        }


        chart.xAxis.valueFormatter = object : IAxisValueFormatter {

            override fun getDecimalDigits(): Int {
                return 1
            }

            override fun getFormattedValue(value: Float, axis: AxisBase?): String {

                // Index 0 and indices outside timestamps give an empty label; other indices are
                // formatted from their stored timestamp as hours and minutes.
                if (value == 0F || value.toInt() !in timestamps.indices) {
                    return ""
                }
                val index = value.toInt()
                return DateFormat.format("HH:mm", timestamps[index]).toString()
            }
        }

        // Despite its name, leftAxis holds whichever y axis is active, the right one in RTL
        // layouts. All of the following styling goes to that axis.
        val leftAxis: YAxis
        if (isRightYAxis) {
            chart.axisLeft.isEnabled = false
            chart.axisRight.isEnabled = true

            leftAxis = chart.axisRight
        } else {
            chart.axisRight.isEnabled = false
            chart.axisLeft.isEnabled = true

            leftAxis = chart.axisLeft
        }
        leftAxis.gridColor = ContextCompat.getColor(context, R.color.chart_dash_color)
        leftAxis.setDrawGridLines(true)


        leftAxis.setDrawLabels(false)

        leftAxis.setGridDashedLine(DashPathEffect(floatArrayOf(5f, 5f), 0f))

        leftAxis.setLabelCount(6)
        leftAxis.setDrawAxisLine(true)

        // Default range for the first draw; buildChartData replaces it with bounds based on the
        // data.
        leftAxis.axisMaximum = 220F
        leftAxis.axisMinimum = 40F

        leftAxis.granularity = 1F
        leftAxis.setPosition(YAxis.YAxisLabelPosition.OUTSIDE_CHART)
        leftAxis.isGranularityEnabled = true
        leftAxis.textSize = 12F
        leftAxis.typeface = ResourcesCompat.getFont(context, R.font.font_regular)
        leftAxis.textColor = ContextCompat.getColor(context, R.color.text_bac8d9)


        // X-axis labels and grid lines from the chart library are off; day labels come from the
        // custom x-axis renderer's label list.
        xAxis.position = XAxis.XAxisPosition.BOTH_SIDED

        xAxis.setDrawLabels(false)
        xAxis.setDrawGridLines(false)

        xAxis.textSize = 12F
        xAxis.typeface = ResourcesCompat.getFont(context, R.font.font_regular)
        xAxis.textColor = ContextCompat.getColor(context, R.color.text_bac8d9)
    }

    /**
     * layoutAnim is passed to buildChartData as its refresh flag and so chooses the highlight
     * rule. focusLastItem only matters when a highlight already exists.
     */
    fun refreshData(layoutAnim: Boolean, data: List<HeartRateInfo>, focusLastItem: Boolean) {
        try {

            // The launch runs on the main thread, and the mutex makes overlapping calls run one
            // after another. Because buildChartData changes timestamps and renderer labels that
            // drawing reads, they are never changed while a build is in progress.
            GlobalScope.launch(Dispatchers.Main + CoroutineExceptionHandler { _, _ -> }) {
                //make sure the data is refreshed one at a time, on the thread that draws it
                refreshLock.withLock {

                    val curHighLight = highlight
                    val lineData = this@TrackerChartLayout.buildChartData(layoutAnim, data)

                    if (focusLastItem && curHighLight != 0F) {
                        highlight = curHighLight
                    }


                    withContext(Dispatchers.Main) {

                        if (lineData != null) {
                            chart.apply {

                                // The chart stays hidden while data, visible range and zoom
                                // change, and reappears 100 ms later, when chartShowedListener
                                // fires.
                                visibility = View.INVISIBLE

                                notifyDataSetChanged()

                                this.data = lineData

                                // Eight slots are visible at once. The matrix scales x by the slot
                                // count over 16; for example, 32 timestamps give a scale of 2.
                                setMaxVisibleValueCount(8)
                                setVisibleXRange(8F, 8F)

                                val matrix = Matrix()
                                matrix.postScale(timestamps.size / 16F, 1f)
                                viewPortHandler.refresh(matrix, chart, false)

                                postDelayed({
                                    visibility = View.VISIBLE
                                    chartShowedListener?.invoke()
                                }, 100)


                                // A highlight of 0 leaves the view where the zoom put it;
                                // otherwise the chart centres on that x and selects the bar in
                                // data set 0 there.
                                if (highlight != 0F) {
                                    centerViewTo(
                                        highlight,
                                        0F,
                                        if (isRightYAxis) YAxis.AxisDependency.RIGHT else YAxis.AxisDependency.LEFT
                                    )
                                    highlightValue(highlight, 0)
                                }
                            }
                        }
                    }
                }
            }
        } catch (e: Exception) {
        }
    }

    override fun drawChild(canvas: Canvas, child: View, drawingTime: Long): Boolean {
        // Children are not drawn while the frame is shorter than minH, so the chart is not drawn
        // squashed until onSizeChanged restores the height.
        if (height < minH) {
            return false
        }
        return super.drawChild(canvas, child, drawingTime)
    }


}
