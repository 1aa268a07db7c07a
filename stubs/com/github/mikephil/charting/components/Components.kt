// Stand-in for MPAndroidChart's components (com.github.PhilJay:MPAndroidChart, not served on Maven Central):
// the axis, legend, description and marker members the app's charts call.
package com.github.mikephil.charting.components

import android.graphics.Canvas
import android.graphics.Color
import android.graphics.DashPathEffect
import android.graphics.Paint
import android.graphics.Typeface
import com.github.mikephil.charting.data.Entry
import com.github.mikephil.charting.formatter.IAxisValueFormatter
import com.github.mikephil.charting.highlight.Highlight
import com.github.mikephil.charting.utils.Utils

abstract class ComponentBase {
    var isEnabled = true
    var textSize = 10f
    var typeface: Typeface? = null
    var textColor = Color.BLACK
    var xOffset = 5f
    var yOffset = 5f
}

class Legend : ComponentBase()

class Description : ComponentBase()

abstract class AxisBase : ComponentBase() {
    var valueFormatter: IAxisValueFormatter? = null
    var gridColor = Color.GRAY
    var granularity = 1f
    var isGranularityEnabled = false
    private var customMin = false
    private var customMax = false
    var axisMinimum = 0f
        set(value) {
            field = value
            customMin = true
        }
    var axisMaximum = 0f
        set(value) {
            field = value
            customMax = true
        }
    var labelCount = 6
        private set
    var isForceLabelsEnabled = false
        private set
    var isDrawGridLinesEnabled = true
        private set
    var isDrawLabelsEnabled = true
        private set
    var isDrawAxisLineEnabled = true
        private set
    var gridDashPathEffect: DashPathEffect? = null
        private set
    var isDrawGridLinesBehindDataEnabled = true

    /**
     * Any count is kept here, where the library clamps it to between 2 and 25.
     */
    fun setLabelCount(count: Int, force: Boolean = false) {
        labelCount = count
        isForceLabelsEnabled = force
    }

    fun setDrawGridLines(enabled: Boolean) {
        isDrawGridLinesEnabled = enabled
    }

    fun setDrawLabels(enabled: Boolean) {
        isDrawLabelsEnabled = enabled
    }

    fun setDrawAxisLine(enabled: Boolean) {
        isDrawAxisLineEnabled = enabled
    }

    /** Takes the data's range where no minimum or maximum was set. */
    fun calculate(dataMin: Float, dataMax: Float) {
        // The data's range is taken as it is. The library's YAxis also widens it by its top and
        // bottom spaces, which are 10% each by default, and any axis gets 1 added on each side
        // when the range is 0.
        if (!customMin) {
            axisMinimum = dataMin
            customMin = false
        }
        if (!customMax) {
            axisMaximum = dataMax
            customMax = false
        }
    }

    fun setGridDashedLine(effect: DashPathEffect?) {
        gridDashPathEffect = effect
    }
}

class XAxis : AxisBase() {
    enum class XAxisPosition { TOP, BOTTOM, BOTH_SIDED, TOP_INSIDE, BOTTOM_INSIDE }

    var position = XAxisPosition.TOP
    var mLabelRotatedHeight = 1
}

class YAxis(val axisDependency: AxisDependency) : AxisBase() {
    enum class AxisDependency { LEFT, RIGHT }
    enum class YAxisLabelPosition { OUTSIDE_CHART, INSIDE_CHART }

    var labelPosition = YAxisLabelPosition.OUTSIDE_CHART
        private set

    fun setPosition(position: YAxisLabelPosition) {
        labelPosition = position
    }

    fun needsOffset() = isEnabled && isDrawLabelsEnabled && labelPosition == YAxisLabelPosition.OUTSIDE_CHART

    /** The width of the top value's label and its margins. */
    fun getRequiredWidthSpace(p: Paint): Float {
        p.textSize = textSize
        val label = valueFormatter?.getFormattedValue(axisMaximum, this) ?: axisMaximum.toString()
        return Utils.calcTextWidth(p, label) + xOffset * 2f
    }
}

/** Drawn by the chart over its highlighted value. */
interface IMarker {
    fun refreshContent(e: Entry?, highlight: Highlight?)
    fun draw(canvas: Canvas, posX: Float, posY: Float)
}
