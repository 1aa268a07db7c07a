/*
 * Provides lazy values for a stage view. Density, border width and paints are read each time they
 * are called, and the colour bar height is fixed.
 */
package viewsupport

import android.content.Context
import android.graphics.Paint
import kotlin.math.roundToInt

/** Lazy values of BsHorizontalStageView. */
class DensityProvider(private val context: Context) : () -> Float {
    override fun invoke(): Float = context.resources.displayMetrics.density
}

/** The height of the colour bar, in dp. */
object ColorRectHeightProvider : () -> Float {
    override fun invoke(): Float = 8f
}

object RenderPaintProvider : () -> Paint {
    override fun invoke(): Paint = Paint(Paint.ANTI_ALIAS_FLAG)
}

object MarkerPaintProvider : () -> Paint {
    override fun invoke(): Paint = Paint(Paint.ANTI_ALIAS_FLAG)
}

/** One dp in pixels. */
class BorderWidthProvider(private val context: Context) : () -> Int {
    /**
     * A density of 2.625 rounds to a border of 3 px, and 1.5 rounds to 2 px.
     */
    override fun invoke(): Int = context.resources.displayMetrics.density.roundToInt()
}
