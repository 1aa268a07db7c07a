// Stand-in for MPAndroidChart's Highlight (com.github.PhilJay:MPAndroidChart, not served on Maven Central).
package com.github.mikephil.charting.highlight

class Highlight(val x: Float, val y: Float, val dataSetIndex: Int)
