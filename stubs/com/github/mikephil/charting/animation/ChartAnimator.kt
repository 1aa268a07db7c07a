// Stand-in for MPAndroidChart's ChartAnimator (com.github.PhilJay:MPAndroidChart, not served): no animation runs,
// so the phases stay at 1.
package com.github.mikephil.charting.animation

class ChartAnimator {
    val phaseX = 1f
    val phaseY = 1f
}
