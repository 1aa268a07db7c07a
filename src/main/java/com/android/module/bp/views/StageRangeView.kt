/*
 * Draws equal-width bands, one per BPStage in declaration order; setStage redraws with a new
 * index.
 */
package com.android.module.bp.views

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.util.AttributeSet
import android.view.View
import androidx.core.content.ContextCompat
import bpmodel.BPStage

/** The stage bar of the BP record screen: one colour per stage, the current stage drawn full height. */
class StageRangeView(context: Context, attrs: AttributeSet?) : View(context, attrs) {
    private val paint = Paint(Paint.ANTI_ALIAS_FLAG)
    private var stage = 0

    fun setStage(stage: Int) {
        this.stage = stage
        invalidate()
    }

    override fun onDraw(canvas: Canvas) {
        val stages = BPStage.values()
        // E.g. 600 px wide with six stages gives 100 px per band.
        val stageWidth = width.toFloat() / stages.size
        stages.forEachIndexed { i, item ->
            paint.color = ContextCompat.getColor(context, item.colorRes())
            // The current band starts at the top; the others start a third down, e.g. at 40 px in
            // a 120 px view. An index matching no stage leaves every band short.
            canvas.drawRect(i * stageWidth, if (i == stage) 0f else height / 3f, (i + 1) * stageWidth, height.toFloat(), paint)
        }
    }
}
