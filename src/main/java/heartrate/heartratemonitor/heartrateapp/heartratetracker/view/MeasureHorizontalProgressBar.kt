/*
 * Draws a horizontal progress bar as three rectangles: a full-width background strip strokeHeight
 * tall, a horizontal gradient across the filled part, and a vertical fade below the filled part
 * down to the view's bottom. Colours, strip height and the maximum are read once from styled
 * attributes in the constructor. setProgress clamps the value to max and asks for a redraw from
 * any thread. onDraw then derives the filled width from width, progress and max.
 */
package heartrate.heartratemonitor.heartrateapp.heartratetracker.view

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.LinearGradient
import android.graphics.Paint
import android.graphics.RectF
import android.graphics.Shader
import android.util.AttributeSet
import android.view.View

import strings.StringDecryptor

import com.honor.ctss.tjzj.R.styleable as Styleables

class MeasureHorizontalProgressBar : View {
    private var progress = 0
    private var backgroundColor = 0
    private var gradientStartColor = 0
    private var gradientEndColor = 0
    private var max = 100
    private var strokeHeight = 0.0f
    private val paint = Paint()
    var rectF = RectF()

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs, 0) {
        // Values are read by index into the styleable array, so each index must match the
        // attribute's position in that declaration.
        val ta = context.obtainStyledAttributes(attrs, Styleables.MeasureHorizontalProgressBar)
        backgroundColor = ta.getColor(0, Color.GRAY)
        gradientStartColor = ta.getColor(3, Color.RED)
        gradientEndColor = ta.getColor(2, Color.RED)
        strokeHeight = ta.getDimension(4, 5.0f)
        ta.getDimension(5, 5.0f)
        max = ta.getInteger(1, 100)

        // The TypedArray goes back to its pool here, so no attribute can be read after this call.
        ta.recycle()
    }

    /**
     * The getters share the instance lock with the setters, so a reader on another thread sees a
     * value a setter has fully stored.
     */
    @Synchronized
    fun getMax(): Int {
        return max
    }

    @Synchronized
    fun setMax(max: Int) {
        require(max >= 0) { StringDecryptor.decrypt("", "") }
        // The stored maximum is twenty times the argument: setMax(5) makes max 100, and
        // setProgress(100) then fills the whole bar.
        this.max = 20 * max
    }

    @Synchronized
    fun getProgress(): Int {
        return progress
    }

    @Synchronized
    fun setProgress(progress: Int) {
        var progress = progress
        require(progress >= 0) { StringDecryptor.decrypt("", "") }
        // Out-of-range progress is clamped rather than rejected: with max 100, setProgress(150)
        // stores 100.
        if (progress > max) {
            progress = max
        }
        if (progress <= max) {
            this.progress = progress
            // postInvalidate schedules the redraw on the UI thread, so progress may be set from a
            // worker thread.
            postInvalidate()
        }
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        //设置画笔的颜色
        paint.shader = null
        paint.color = backgroundColor
        paint.style = Paint.Style.FILL
        paint.strokeWidth = strokeHeight
        // Filled width as a fraction of the view width: width 300, progress 50, max 100 gives 150
        // pixels.
        val progressWidth = (width
                * (progress.toFloat() / max))
        paint.isAntiAlias = true
        //画背景
        canvas.drawRect(
            0f, 0f, width.toFloat(), strokeHeight, paint
        )
        //画出进度
        val progressGradient = LinearGradient(
            0f,
            0f,
            progressWidth,
            0f,
            gradientStartColor,
            gradientEndColor,
            Shader.TileMode.CLAMP
        )
        paint.shader = progressGradient
        canvas.drawRect(
            0f, 0f, progressWidth, strokeHeight, paint
        )

        //画渐变
        val maskGradient = LinearGradient(
            0f,
            0f,
            0f,
            height - strokeHeight,
            intArrayOf(
                Color.parseColor(StringDecryptor.decrypt("", "")),
                Color.parseColor(StringDecryptor.decrypt("", "")),
                Color.TRANSPARENT
            ),
            null,
            Shader.TileMode.CLAMP
        )
        paint.shader = maskGradient
        paint.strokeWidth = height - strokeHeight
        canvas.drawRect(
            0f,
            strokeHeight,
            progressWidth,
            height.toFloat(),
            paint
        )
    }

    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)
    }
}
