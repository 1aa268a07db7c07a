/*
 * Draws one centered string over an image in bold white text, sized to the screen and to the view
 * width. Each measure pass calls updateTextSize. That method picks a base size from useLargeFont
 * and the screen height, then shrinks it in 1sp steps until the text fits within half the measured
 * width. It then recomputes the baseline offset that onDraw uses to center the text vertically.
 * Setting text or useLargeFont alone neither resizes nor redraws the view; a new value takes
 * effect on the next measure.
 */
package heartrate.heartratemonitor.heartrateapp.heartratetracker.view

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.util.AttributeSet
import android.util.TypedValue
import androidx.appcompat.widget.AppCompatImageView
import common.AppContext
import com.honor.ctss.tjzj.R
import androidx.core.content.res.ResourcesCompat
import kotlin.math.abs
import display.ScreenInfo

class TextImageView(context: Context, attrs: AttributeSet) : AppCompatImageView(context, attrs, 0) {

    //paint用于控制字体样式
    private val paint = Paint().apply {
        typeface = ResourcesCompat.getFont(context, R.font.font_bold)
        textAlign = Paint.Align.CENTER
        color = Color.WHITE
        isAntiAlias = true
        style = Paint.Style.FILL_AND_STROKE
        strokeWidth = resources.getDimension(R.dimen.dp_2)
        textSize = resources.getDimension(R.dimen.sp_60)
    }
    var text: String? = null
    var useLargeFont = false
    private var baselineOffset = 0f

    init {
        // Ascent is negative and descent positive, so this is half of their net sum; for example,
        // an ascent of -60 and a descent of 15 give 22.5.
        baselineOffset = abs(paint.fontMetrics.ascent + paint.fontMetrics.descent) / 2
    }

    private fun updateTextSize() {
        // Before the first measure the width is zero, and no text can fit within half of zero, so
        // sizing waits for onMeasure.
        if (this.measuredWidth == 0) {
            return
        }
        text?.run {
            paint.textSize = if (useLargeFont) {
                // A screen counts as small when it is under 800dp tall or its pixel height is
                // below the dp_700 dimension; small screens get the next size down.
                val smallScreen = ScreenInfo.screenHeightDp < 800
                        || ScreenInfo.screenHeightPx < AppContext.get().resources.getDimensionPixelOffset(R.dimen.dp_700)
                resources.getDimension(if (smallScreen) R.dimen.sp_68 else R.dimen.sp_78)
            } else {
                val smallScreen = ScreenInfo.screenHeightDp < 800
                        || ScreenInfo.screenHeightPx < AppContext.get().resources.getDimensionPixelOffset(R.dimen.dp_700)
                resources.getDimension(if (smallScreen) R.dimen.sp_58 else R.dimen.sp_68)
            }
            // One sp converted to pixels, the step by which the size is reduced.
            val minSize = TypedValue.applyDimension(
                TypedValue.COMPLEX_UNIT_SP,
                1f,
                AppContext.get().resources.displayMetrics
            )
            var testTextSize = 0f
            // Shrinks until the text is no wider than half the view; for example, on a 400px-wide
            // view, text measuring 230px keeps losing one sp until it measures 200px or less.
            while (paint.measureText(this) > this@TextImageView.measuredWidth / 2) {
                paint.textSize -= minSize
                testTextSize += minSize
            }
            baselineOffset = abs(paint.fontMetrics.ascent + paint.fontMetrics.descent) / 2
            // testTextSize is the total reduction in pixels; once it passes 35px (for example 12
            // steps at 3px per sp), the stroke width is set to zero.
            if (testTextSize > 35f) {
                paint.strokeWidth = 0f
            }
            invalidate()
        }
    }

    override fun onDraw(canvas: Canvas?) {
        super.onDraw(canvas)
        this.text?.run {
            // The CENTER alignment centers the text on width / 2, and the baseline sits half of
            // baselineOffset below the vertical middle.
            canvas?.drawText(this, 0, this.length, this@TextImageView.width / 2f, this@TextImageView.height / 2f + baselineOffset / 2, paint)
        }
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        updateTextSize()
    }

    /**
     * When the view has been measured and has text, updateTextSize replaces this size with its own
     * choice; otherwise the given size is kept.
     */
    fun setTextSize(textSize: Float) {
        paint.textSize = textSize
        updateTextSize()
    }
}
