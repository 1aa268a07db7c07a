// Stand-in for MPAndroidChart's axis value formatter (com.github.PhilJay:MPAndroidChart 3.0.x, not served).
package com.github.mikephil.charting.formatter

import com.github.mikephil.charting.components.AxisBase

interface IAxisValueFormatter {
    fun getFormattedValue(value: Float, axis: AxisBase?): String
    fun getDecimalDigits(): Int
}
