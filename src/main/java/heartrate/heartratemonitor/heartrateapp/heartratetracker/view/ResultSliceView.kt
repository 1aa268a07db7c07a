/*
 * Draws a result scale: a background bitmap made from a drawable resource, and a triangular marker
 * over the level whose range holds selectedIndex. The drawable is rendered to a bitmap once and
 * cached. setBg replaces that bitmap when the view already has a size; otherwise onDraw builds it
 * on the first draw. The measured size is fixed at the screen width less dp_80, and the marker
 * height plus margin plus slice height. Nothing is drawn until both data and backgroundRes are
 * set.
 */
package heartrate.heartratemonitor.heartrateapp.heartratetracker.view

import android.animation.ValueAnimator
import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Path
import android.graphics.RectF
import android.util.AttributeSet
import android.view.View

import androidx.core.graphics.drawable.toBitmap

import com.honor.ctss.tjzj.R

import guidesupport.HeightUpdateListener

import androidx.core.content.res.ResourcesCompat

import model.IntervalItem as RateLevel

import display.ScreenInfo as ScreenMetrics

class ResultSliceView(context: Context, attrs: AttributeSet?): View(context, attrs) {
    var data: List<RateLevel>? = null
    var selectedIndex: Int = 0
    var backgroundBitmap: Bitmap? = null
    var backgroundRes: Int? = null

    /**
     * Lazy, so screen width and resources are read on first use rather than while the view is
     * constructed.
     */
    private val sliceWidth by lazy { ScreenMetrics.screenWidth - context.resources.getDimensionPixelOffset(
        R.dimen.dp_80) }
    private val sliceHeight by lazy { resources.getDimension(R.dimen.dp_12) }
    private val indicatorMargin by lazy { resources.getDimension(R.dimen.dp_6) }

    var valueMargin: Int = context.resources.getDimensionPixelOffset(R.dimen.dp_13)
    var defaultMargin: Int = context.resources.getDimensionPixelOffset(R.dimen.dp_8)
    private val paint: Paint = Paint().apply {
        isAntiAlias = true
        textAlign = Paint.Align.CENTER
        textSize = context.resources.getDimension(R.dimen.sp_17)
        typeface = ResourcesCompat.getFont(context, R.font.font_bold)
        color = Color.WHITE
    }
    private val bitmapPaint: Paint = Paint().apply {
        style = Paint.Style.FILL
        isAntiAlias = true
        color = Color.WHITE
    }
    private val sliceRect: RectF = RectF()
    private val slicePath: Path = Path()
    private val slicePaint = Paint()

    var indicatorWidth = context.resources.getDimension(R.dimen.dp_10)
    var indicatorHeight = context.resources.getDimension(R.dimen.dp_8)
    private val sliceStroke = context.resources.getDimension(R.dimen.dp_3)

    private val sliceWidthValue get() = sliceWidth.toInt()
    private val sliceHeightValue get() = sliceHeight.toFloat()
    private val indicatorMarginValue get() = indicatorMargin.toFloat()

    /**
     * Animates from the current height to the full measured height over 300 ms, handing each
     * frame's value to HeightUpdateListener.
     */
    fun animateHeight(expanded: Boolean) {
        val startHeight = height
        val endHeight = (indicatorHeight + indicatorMarginValue + sliceHeightValue).toInt()

        val animator = ValueAnimator.ofInt(startHeight, endHeight)
        animator.duration = 300L
        animator.addUpdateListener (HeightUpdateListener(this, 1))
        animator.start()
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        data ?: return
        backgroundRes ?: return
        // The bitmap is built only when none is cached, so a resource change must go through setBg
        // to take effect.
        if (backgroundBitmap == null) backgroundBitmap =
            resources.getDrawable(backgroundRes!!, null)?.let {
                // The bitmap matches the view width and the slice height, and it is drawn from the
                // top-left corner.
                it.toBitmap(width, sliceHeightValue.toInt())
            }
        canvas.save()
        backgroundBitmap!!.let {
            canvas.drawBitmap(it, 0f, 0f, bitmapPaint)
        }
        canvas.restore()

        sliceRect.set(0f, height - sliceHeightValue, 0f + sliceWidthValue, height.toFloat())
        // Each level gets an equal share of the usable width, whatever its range: a width of 280,
        // indicator 10 and stroke 3 with 4 levels gives (280 - 10 - 6) / 4 = 66.
        val gap = (sliceWidthValue - indicatorWidth - (sliceStroke * 2)) / data!!.size

        data!!.forEachIndexed { index, level ->
            if (selectedIndex != ZERO_VALUE && selectedIndex in level.rangeStart..level.rangeEnd) {
                slicePath.reset()
                slicePaint.strokeWidth = sliceStroke
                slicePaint.strokeJoin = Paint.Join.ROUND
                slicePaint.strokeCap = Paint.Cap.ROUND
                slicePaint.style = Paint.Style.FILL_AND_STROKE
                slicePaint.color = level.color
                // Position inside the level's share: range 60..100 with selectedIndex 80 gives 0.5
                // × 66 = 33.
                val offSet = (selectedIndex - level.rangeStart).toFloat() / (level.rangeEnd - level.rangeStart) * gap
                // Continuing the example at index 1 gives a centre of 5 + (66 + 33) + 3 = 107. The
                // half-width and stroke keep the marker inside the left edge.
                val centerX = indicatorWidth / 2 + (index * gap + offSet) + sliceStroke

                // The triangle's apex sits indicatorHeight above the bottom and its base sits one
                // stroke above it. The round join and cap soften its corners.
                slicePath.moveTo(centerX, height - indicatorHeight)
                slicePath.lineTo(centerX - indicatorWidth / 2, height - sliceStroke)
                slicePath.lineTo(centerX + indicatorWidth / 2, height - sliceStroke)
                slicePath.close()

                canvas.drawPath(slicePath, slicePaint)
                slicePaint.style = Paint.Style.FILL
            }

            if (index != data!!.lastIndex) {
                    sliceRect.left = sliceRect.right
                    sliceRect.right = sliceRect.left + sliceWidthValue
            }
        }
    }

    /**
     * Both measure specs are ignored, so the view always takes this fixed size whatever its parent
     * offers.
     */
    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        val height = (indicatorHeight + indicatorMarginValue + sliceHeightValue).toInt()
        setMeasuredDimension(sliceWidthValue, height)
    }

    fun setBg(resId: Int) {
        backgroundRes = resId
        // The bitmap is rendered only once the view has a positive size, since a bitmap cannot be
        // created at zero width. Before that, onDraw builds it on the first draw.
        if (width > 0 && height > 0) backgroundBitmap =
            resources.getDrawable(backgroundRes!!, null)?.let {
                it.toBitmap(width, sliceHeightValue.toInt())
            }
        invalidate()
    }

    companion object {
        /**
         * The selectedIndex value that means no level is selected.
         */
        private const val ZERO_VALUE = 0
    }
}
