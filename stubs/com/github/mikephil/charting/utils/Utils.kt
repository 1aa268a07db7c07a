// Stand-in for MPAndroidChart's Utils (com.github.PhilJay:MPAndroidChart, not served): the two helpers called.
package com.github.mikephil.charting.utils

import android.content.res.Resources
import android.graphics.Paint

object Utils {
    @JvmStatic
    fun calcTextWidth(paint: Paint, demoText: String): Int = paint.measureText(demoText).toInt()

    @JvmStatic
    fun convertDpToPixel(dp: Float): Float = dp * Resources.getSystem().displayMetrics.density
}
