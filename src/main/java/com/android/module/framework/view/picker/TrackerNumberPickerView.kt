/*
 * Draws a rounded, full-width highlight band centred on the view's vertical midpoint before
 * NumberPickerView draws its own content, so the picker's text appears on top of a tinted strip.
 */
package com.android.module.framework.view.picker

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.util.AttributeSet
import com.honor.ctss.tjzj.R
import com.peppa.widget.picker.NumberPickerView

class TrackerNumberPickerView(context: Context, attrs: AttributeSet?) : NumberPickerView(context, attrs, 0) {

    private val paint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        color = Color.parseColor("#FFF5F8FC")
    }

    /**
     * Half of the band's height, truncated to whole pixels; if it resolves to 56px on a 300px-tall
     * view, the band spans y=94 to y=206.
     */
    private val halfHighlightHeight = resources.getDimension(R.dimen.dp_28).toInt()

    private val cornerRadius = resources.getDimension(R.dimen.dp_10).toInt()

    override fun onDraw(
        canvas: Canvas?,
    ) {
        // Rounded highlight band centred vertically behind the picker's text
        canvas?.drawRoundRect(
            0F,
            height / 2F - halfHighlightHeight,
            width.toFloat(),
            height / 2F + halfHighlightHeight,
            cornerRadius.toFloat(),
            cornerRadius.toFloat(),
            paint,
        )
        super.onDraw(canvas)
    }
}
