/*
 * Draws a horizontal bar of four coloured, slanted, pill-shaped segments, one per BsStage entry,
 * with a small triangular marker under the segment picked by stage. onMeasure turns the measured
 * width and the 294-unit design ratios into segment edges in segmentBounds, and into rectHeight
 * and cornerRadius. onDraw only reads those fields, so a measure pass must run before drawing. The
 * rtl flag reverses the colour order in onDraw and the ratio order in onMeasure, and the stage
 * setter mirrors its index to match.
 */
package com.android.module.bs.views

import android.content.Context
import android.graphics.Canvas
import android.graphics.Matrix
import android.graphics.Paint
import android.graphics.Path
import android.graphics.RectF
import android.util.AttributeSet
import android.view.View

import androidx.core.content.res.ResourcesCompat

import com.honor.ctss.tjzj.R

import util.RtlUtils

import model.BsStage

import viewsupport.BorderWidthProvider
import viewsupport.ColorRectHeightProvider
import viewsupport.DensityProvider
import viewsupport.MarkerPaintProvider
import viewsupport.RenderPaintProvider

/**
 * 降压的水平等级容器
 */
internal class BsHorizontalStageView(
    context: Context,
    attr: AttributeSet,
) : View(context, attr, 0) {
    init {
        setLayerType(LAYER_TYPE_SOFTWARE, null)
    }

    /**
     * 密度
     */
    private val density: Float by lazy(DensityProvider(context))

    /**
     * 细分等级数量
     */
    private val stageCount: Int = 4

    /**
     * 健康记录服血压设计稿的宽度
     */
    private val originalWidth: Float = 294f

    /**
     * 布局宽度
     */
    private var viewWidth: Int = 0

    /**
     * 当前y的偏移量
     */
    private var currentTop: Float = 0F

    /**
     * 用于设置等级区间的左右边界
     */
    private val segmentBounds: FloatArray = FloatArray(8)

    /**
     * 颜色块高度 单位dp
     */
    private val colorRectHeightDp: Float by lazy(ColorRectHeightProvider)

    /**
     * 区间的高度
     */
    private var rectHeight: Float = 0F

    /**
     * 圆角
     */
    private var cornerRadius: Float = 0F

    /**
     * 间隙总的等分比例，用于减去所有的间隙后的宽度
     */
    private var gapRatio = 1 / 100F

    /**
     * 区间之间的间隙
     */
    private var gap: Float = 0F

    /**
     * 绘制表格
     */
    private val renderPaint: Paint by lazy(RenderPaintProvider)

    /**
     * 绘制小箭头
     */
    private val markerPaint: Paint by lazy(MarkerPaintProvider)

    /**
     * 倾斜的 Matrix
     */
    private val skewMatrix = Matrix().also {
        // This initial skew is overwritten in onDraw, which applies the same -0.3 horizontal skew
        // pivoted on each segment and resets the matrix afterwards.
        it.setSkew(-0.3F, 0F)
    }

    /**
     * 小箭头的路径
     */
    private val markerPath = Path()

    /**
     * 窗口距离顶部的间距
     */
    private var paddingTop = context.resources.getDimension(R.dimen.dp_6)

    /**
     * 小箭头的宽度
     */
    private var markerWidth = context.resources.getDimension(R.dimen.dp_10)

    /**
     * 箭头插入小色块中需要缩进的高度
     */
    private var markerInset = context.resources.getDimension(R.dimen.dp_8)

    /**
     * 绘制小三角用的路径线条宽度
     */
    private val strokeWidth = context.resources.getDimension(R.dimen.dp_3)

    /**
     * 绘制圆角边界的路径
     */
    private val edgeRect = RectF()

    /**
     * rv的margin
     */
    private val horizontalMargin = context.resources.getDimension(R.dimen.dp_5)

    /**
     * 两端的圆角宽度
     */
    private val edgeCornerWidth = context.resources.getDimension(R.dimen.dp_15)

    /**
     * 是否是 rtl
     */
    private var rtl: Boolean = RtlUtils.isRtl(context)

    /**
     * UI 选定的等级
     */
    var stage: Int = 0
        set(value) {
            // The mirroring happens at assignment time, so with 4 stages a value of 0 is stored as
            // 3 in RTL; changing rtl later does not re-mirror an already stored stage.
            field = if (rtl) {
                (stageCount - 1) - value
            } else {
                value
            }
            // Invalidating moves the marker; requestLayout also re-runs onMeasure, which
            // recomputes the segment bounds.
            invalidate()
            requestLayout()
        }

    private val borderWidth: Int by lazy(BorderWidthProvider(context))

    /**
     * Only updates the flag; it takes effect on the next measure, draw or stage assignment.
     */
    fun setRtl(rtl: Boolean) {
        this.rtl = rtl
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        currentTop = 0F
        // values() returns a new array each call, so reversing it here leaves the enum untouched
        // for other callers.
        val levels = BsStage.values()
        if (rtl) levels.reverse() // rtl情况下反转
        // Indexes 0..3 into both the level array and segmentBounds (pairs of left/right), so
        // BsStage needs at least stageCount entries.
        for (i in 0 until stageCount) {
            renderPaint.style = Paint.Style.FILL
            renderPaint.color = ResourcesCompat.getColor(
                context.resources,
                levels[i].colorRes,
                null
            )
            val rect = RectF(
                segmentBounds[i * 2],
                currentTop,
                segmentBounds[i * 2 + 1],
                rectHeight + currentTop
            )
            canvas.save()
            // With pivot y at cornerRadius (equal to rectHeight), the bottom edge stays in place
            // and the top shifts right by 0.3 × height, e.g. 7.2px for a 24px bar; setMatrix
            // replaces the whole canvas matrix until restore.
            skewMatrix.setSkew(-0.3F, 0F, rect.left, cornerRadius)
            canvas.setMatrix(skewMatrix)
            canvas.drawRoundRect(rect, rect.height() / 2, rect.height() / 2, renderPaint)
            skewMatrix.reset()
            canvas.restore()
            // The marker is drawn after restore, so it is unskewed; it reuses the segment colour,
            // with its apex at height - markerInset pointing up and its base just above the view
            // bottom.
            if (i == stage) {
                markerPath.reset()
                renderPaint.strokeWidth = strokeWidth
                renderPaint.strokeJoin = Paint.Join.ROUND
                renderPaint.strokeCap = Paint.Cap.ROUND
                renderPaint.style = Paint.Style.FILL_AND_STROKE
                val centerX = rect.centerX()
                val markerBottom = height - markerInset
                markerPath.moveTo(centerX, markerBottom)
                markerPath.lineTo(centerX - markerWidth / 2, height - strokeWidth)
                markerPath.lineTo(centerX + markerWidth / 2, height - strokeWidth)
                markerPath.close()
                canvas.drawPath(markerPath, renderPaint)
                // Switch back to FILL so the edge caps below are drawn solid.
                renderPaint.style = Paint.Style.FILL
            }
            // The first and last segments get an extra unskewed rounded rect in the same colour,
            // pinned to the view's physical left and right edges even in RTL.
            if (i == 0) {
                edgeRect.set(
                    rect.left,
                    rect.top,
                    edgeCornerWidth,
                    rect.bottom
                )
                canvas.drawRoundRect(edgeRect, cornerRadius / 2, cornerRadius / 2, renderPaint)
            } else if (i == stageCount - 1) {
                edgeRect.set(
                    width.toFloat() - edgeCornerWidth,
                    rect.top,
                    width.toFloat(),
                    rect.bottom
                )
                canvas.drawRoundRect(edgeRect, cornerRadius / 2, cornerRadius / 2, renderPaint)
            }
        }
        currentTop += rectHeight // 移动到下一个区域起点
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        viewWidth = measuredWidth
        // Fallback when measuring yields no width, derived from the current width minus two
        // colour-bar heights.
        if (viewWidth <= 0) {
            viewWidth = width - colorRectHeightDp.toInt() * 2
        }
        // 减去三个间隙后剩余的比例
        val remainingRatio = 1 - 3 * gapRatio
        /**
         * 设计稿中每个分段的占总block长度的比例
         */
        val originBlockRatio = FloatArray(4)
        // 49 + 98 + 98 + 49 = 294 = originalWidth, so the four ratios sum to remainingRatio
        // (0.97); e.g. ends ≈ 0.1617, middle ≈ 0.3233.
        for (i in 0 until 4) {
            originBlockRatio[i] = when (i) {
                0 -> 49f / originalWidth * remainingRatio // 左侧
                3 -> 49f / originalWidth * remainingRatio // 右侧
                else -> 98f / originalWidth * remainingRatio
            }
        }
        if (rtl) originBlockRatio.reverse() // rtl 情况下反转
        val blockWidths = FloatArray(BsStage.values().size)
        for (i in 0 until 4) {
            blockWidths[i] = (viewWidth - horizontalMargin) * originBlockRatio[i]
        }
        // Converts the dp height to pixels; the 0.5 rounding offset stays in the float value.
        rectHeight = colorRectHeightDp * 1 * density + 0.5F
        // One percent of the width per gap; with three gaps this matches the 3% removed from
        // remainingRatio.
        gap = viewWidth * gapRatio
        var currentOffset = 0F

        // E.g. with viewWidth 1000 and a 15px margin: widths 159.3, 318.6, 318.6, 159.3 with 10px
        // gaps give bounds [0,159.3], [169.3,487.9], [497.9,816.5], [826.5,985.8].
        for (i in blockWidths.indices) {
            segmentBounds[i * 2] = currentOffset
            segmentBounds[i * 2 + 1] = currentOffset + blockWidths[i]
            currentOffset += blockWidths[i] + gap
        }
        // The corner radius doubles as the skew pivot y in onDraw and, halved, as the radius of
        // the edge caps.
        cornerRadius = rectHeight
        // Height covers the bar, the marker inset and top padding; the marker is placed relative
        // to this bottom.
        val viewHeight = cornerRadius + markerInset + paddingTop
        setMeasuredDimension(
            viewWidth,
            viewHeight.toInt()
        )
    }
}
