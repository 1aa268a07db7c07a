// Stand-in for MPAndroidChart's ChartAnimator (com.github.PhilJay:MPAndroidChart, not served): no animation runs.
package com.github.mikephil.charting.animation

class ChartAnimator
