// Stand-in for MPAndroidChart's bar data (com.github.PhilJay:MPAndroidChart, not served on Maven Central).
package com.github.mikephil.charting.data

import android.graphics.Color
import android.graphics.Typeface

open class Entry(val x: Float, var y: Float, var data: Any? = null)

class BarEntry(x: Float, y: Float, data: Any? = null) : Entry(x, y, data)

/**
 * The getEntryForXValue here ignores closestToY, so among entries sharing an x the first in the
 * list wins; the library picks the one whose y is nearest.
 */
class BarDataSet(val entries: List<BarEntry>, val label: String) {
    var color = Color.rgb(140, 234, 255)
    var highLightColor = Color.rgb(255, 187, 115)
    var valueTextColor = Color.BLACK
    var valueTextSize = 17f
    var valueTypeface: Typeface? = null
    var barBorderColor = Color.BLACK
    var barBorderWidth = 0f

    /** The entry at [xValue], or the one nearest to it. */
    fun getEntryForXValue(xValue: Float, closestToY: Float): BarEntry? =
        entries.minByOrNull { Math.abs(it.x - xValue) }
}

class BarData {
    val dataSets = mutableListOf<BarDataSet>()
    var barWidth = 0.85f

    val xMin get() = dataSets.flatMap { it.entries }.minOfOrNull { it.x } ?: 0f
    val xMax get() = dataSets.flatMap { it.entries }.maxOfOrNull { it.x } ?: 0f
    val yMin get() = dataSets.flatMap { it.entries }.minOfOrNull { it.y } ?: 0f
    val yMax get() = dataSets.flatMap { it.entries }.maxOfOrNull { it.y } ?: 0f

    fun addDataSet(set: BarDataSet) {
        dataSets.add(set)
    }

    fun getDataSetByIndex(index: Int): BarDataSet? = dataSets.getOrNull(index)
}
