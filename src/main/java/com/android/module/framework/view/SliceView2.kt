/*
 * Draws a row of colored slices as slanted segments inside a pill-shaped clip, with a triangle
 * under the slice holding selectedValue. onMeasure fixes the height and derives scale, the pixel
 * width left for slices; onDraw then walks data left to right, turning each slice's weight into a
 * width. data must be set before measuring, or scale stays 0.
 */
package com.android.module.framework.view

import android.content.Context
import android.graphics.Canvas
import android.graphics.Matrix
import android.graphics.Paint
import android.graphics.Path
import android.graphics.RectF
import android.util.AttributeSet
import android.view.View
import com.honor.ctss.tjzj.R
import kotlin.math.ceil
import slices.Slice

/**
 * 倾斜的分段色条，选中值所在分段下方绘制指示三角
 */
class SliceView2(context: Context, attrs: AttributeSet?) :
    View(context, attrs) {
    var data: List<Slice>? = null
    var scale = 0f
    /**
     * Optional per-slice fractions of scale, indexed like data; when null, each fraction is the
     * slice's range divided by maxValue minus minValue.
     */
    var sliceWeights: List<Float>? = null
    var selectedValue = 0f
    var minValue: Float = 0f
    var maxValue: Float = 0f
    private var sliceStart: Float = 0f
    private var sliceEnd: Float = 0f
    private val borderWidth by lazy { context.resources.getDimensionPixelSize(R.dimen.dp_1) }
    var space = context.resources.getDimension(R.dimen.dp_3)
    var sliceHeight = context.resources.getDimension(R.dimen.dp_12)
    var indicatorMargin = context.resources.getDimension(R.dimen.dp_6)
    var indicatorWidth = context.resources.getDimension(R.dimen.dp_10)
    var indicatorHeight = context.resources.getDimension(R.dimen.dp_8)
    private val endInset = context.resources.getDimension(R.dimen.dp_5)
    private val cornerWidth =  context.resources.getDimension(R.dimen.dp_16)
    val indicatorStrokeWidth = context.resources.getDimension(R.dimen.dp_3)


    private val paint = Paint()
    private val sliceRect = RectF()
    private val cornerRect = RectF()
    private val skewMatrix: Matrix = Matrix()
    private val indicatorPath: Path = Path()
    private val clipPath  = Path()
    init {
        paint.also {
            it.style = Paint.Style.FILL
            it.isAntiAlias = true
        }
        skewMatrix.setSkew(-0.3f, 0f)
        setLayerType(LAYER_TYPE_SOFTWARE, null)
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        if (data == null) return
        sliceStart = 0f
        sliceEnd = 0f
        clipPath.reset()
        // A pill spanning the full width and slice height; clipping to it keeps the skewed slices
        // inside the bar.
        clipPath.addRoundRect(0F, 0F, 1F * width, sliceHeight, sliceHeight / 2, sliceHeight / 2, Path.Direction.CW)
        data!!.forEachIndexed { i, slice ->
            sliceStart = sliceEnd + if (i == 0) 0f else space
            if (i == data!!.lastIndex) {
                // The last slice ignores its weight and stretches to the right edge minus
                // endInset.
                sliceEnd = width.toFloat() - endInset
            } else {
                slice.also {
                    // Example: scale 952, weight 0.25 and start 0 give end 238, and the next slice
                    // starts at 247 with space 9.
                    sliceEnd = (sliceWeights?.get(i) ?: ((it.end - it.start) / (maxValue - minValue))) * scale + sliceStart
                }
            }
            paint.color = slice.color
            sliceRect.set(sliceStart, 0f, sliceEnd, sliceHeight)
            canvas.save()
            canvas.clipPath(clipPath)
            // The pivot is the slice's bottom-left, so the bottom edge stays put and the top
            // shifts right by 0.3 times sliceHeight, 10.8 px for a 36 px bar.
            skewMatrix.setSkew(-0.3f, 0f, sliceStart, sliceHeight)
            canvas.setMatrix(skewMatrix)
            canvas.drawRoundRect(
                sliceRect,
                (sliceHeight) / 2,
                (sliceHeight) / 2,
                paint
            )
            skewMatrix.reset()
            canvas.restore()
            // The range test is inclusive; a selectedValue of 0 never draws the indicator.
            if (selectedValue != 0f && selectedValue in slice.start..slice.end) {
                indicatorPath.reset()
                paint.strokeWidth = indicatorStrokeWidth
                paint.strokeJoin = Paint.Join.ROUND
                paint.strokeCap = Paint.Cap.ROUND
                paint.style = Paint.Style.FILL_AND_STROKE
                val centerX = ((sliceEnd - sliceStart)) / 2 + sliceStart
                indicatorPath.moveTo(centerX, height - indicatorHeight)
                // The base sits indicatorStrokeWidth above the bottom, so the rounded stroke stays
                // inside the view.
                indicatorPath.lineTo(centerX - indicatorWidth / 2, height.toFloat() - indicatorStrokeWidth)
                indicatorPath.lineTo(centerX + indicatorWidth / 2, height.toFloat() - indicatorStrokeWidth)
                indicatorPath.close()
                canvas.drawPath(indicatorPath, paint)
                paint.style = Paint.Style.FILL
            }

            // Caps are drawn after restore, so they have no skew or clip and take the current
            // slice color at the bar's outer ends.
            if (i == 0) {
                cornerRect.set(0F, 0F, cornerWidth, sliceHeight)
                canvas.drawRoundRect(cornerRect, (sliceHeight) / 2, (sliceHeight) / 2, paint)
            } else if (i == data!!.lastIndex) {
                cornerRect.set(width - cornerWidth, 0F, width.toFloat(), sliceHeight)
                canvas.drawRoundRect(cornerRect, (sliceHeight) / 2, (sliceHeight) / 2, paint)
            }
        }
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {

        val height =
            (ceil(indicatorHeight + indicatorMargin + sliceHeight)).toInt()
        val width = MeasureSpec.getSize(widthMeasureSpec)
        setMeasuredDimension(width, height)
        // Example: width 1000, indicatorWidth 30, space 9 and three slices give scale 1000 - 30 -
        // 18 = 952.
        scale = if (data.isNullOrEmpty()) 0f else width - indicatorWidth - (space * data!!.lastIndex)
    }
}
