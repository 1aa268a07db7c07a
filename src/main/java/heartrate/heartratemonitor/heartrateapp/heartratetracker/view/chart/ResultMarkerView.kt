/*
 * Draws the result chart's highlight marker as a filled circle centred on the highlighted point.
 */
package heartrate.heartratemonitor.heartrateapp.heartratetracker.view.chart

import android.graphics.Canvas
import android.graphics.Paint
import com.github.mikephil.charting.components.IMarker
import com.github.mikephil.charting.data.Entry
import com.github.mikephil.charting.highlight.Highlight

/** The result chart's marker: a dot of the set size on the highlighted value. */
class ResultMarkerView : IMarker {
    private val paint = Paint(Paint.ANTI_ALIAS_FLAG)
    /**
     * 0 until setMarkSize is called, so no dot is seen before then.
     */
    private var markSize = 0f

    fun setMarkSize(size: Float) {
        markSize = size
    }

    /**
     * Left empty, since only the position matters.
     */
    override fun refreshContent(e: Entry?, highlight: Highlight?) {}

    override fun draw(canvas: Canvas, posX: Float, posY: Float) {
        // The size is the diameter: 12 gives radius 6.
        canvas.drawCircle(posX, posY, markSize / 2f, paint)
    }
}
