/*
 * Draws a wave from caller-built WavePoint objects as a gradient-tinted stroked path, with an
 * optional left-to-right reveal. setWaveData keeps the given points and schedules Updater before
 * the next draw. Updater places each point at a cumulative x from its bandRatio times
 * perBandWidth, maps its value to y through scale, and may start mainAnimator sweeping
 * clipBounds.right. onSizeChanged sets waveBounds and perBandWidth, which Updater reads. onDraw
 * clips or shifts the path by clipBounds, then tints it with an SRC_IN gradient pass.
 */
package heartrate.heartratemonitor.heartrateapp.heartratetracker.view.wave

import android.animation.ValueAnimator
import android.content.Context
import android.graphics.Canvas
import android.graphics.LinearGradient
import android.graphics.Paint
import android.graphics.Path
import android.graphics.PorterDuff
import android.graphics.PorterDuffXfermode
import android.graphics.RectF
import android.graphics.Shader
import android.util.AttributeSet
import android.view.View
import android.view.animation.LinearInterpolator
import androidx.core.view.OneShotPreDrawListener
import wave.fillWavePath
import com.honor.ctss.tjzj.R
import wave.WavePoint
import wave.WaveScale
import kotlin.math.max

class WaveView2(context: Context,attrs:AttributeSet): View(context ,attrs,0){
    companion object{
        const val ZERO = 0
    }
    private var mainAnimator :ValueAnimator? = null
    private var secondaryAnimator :ValueAnimator? = null
    /**
     * Pixel width of one band, found by integer division of the view width: 1000 px over three
     * bands gives 333. It is overwritten on each size change.
     */
    var perBandWidth = 0
    private var paint :Paint = Paint()
    private val wavePath = Path()
    private val points = ArrayList<WavePoint>()
    var scale = WaveScale(-110f,
        110f
    )
    private val gradientLazy = lazy(LazyThreadSafetyMode.NONE) {
        LinearGradient(
            0F,
            0F,
            0F,
            resources.getDimension(R.dimen.dp_110),
            intArrayOf(0x00FFFFFF, -0x6c1cb0),
            null, Shader.TileMode.CLAMP
        )
    }
    private val linearGradient: LinearGradient by gradientLazy

    private var waveBounds = RectF()
    private var clipBounds = RectF()
    private var viewBounds = RectF()
    var maxWaveBand = 3
    var animDuration = 1000L
    private var srcInXfermode = PorterDuffXfermode(PorterDuff.Mode.SRC_IN)
    init {
        // The software layer gives the view its own bitmap, so the SRC_IN pass composes against
        // the stroke alone.
        setLayerType(View.LAYER_TYPE_SOFTWARE, null)
        paint.strokeCap = Paint.Cap.ROUND
        paint.isAntiAlias = true
        paint.style = Paint.Style.STROKE
        paint.strokeWidth = resources.getDimension(R.dimen.dp_3)
    }
    fun  setWaveData(data: List<WavePoint>?, flag : Boolean){
        points.clear()
        if (data != null && data.size >= 16) {
            // The caller's WavePoint objects are stored by reference, so Updater writes x and y
            // into them; clearing points does not clear the caller's list.
            points.addAll(data)
            OneShotPreDrawListener.add(this, Updater(this, this, flag))
        }
        postInvalidate()
    }

    override fun onDraw(canvas: Canvas) {
        // Sixteen points is the minimum for drawing, matching the checks in setWaveData and
        // Updater.
        if (points.size < 16) return
        points.fillWavePath(wavePath)
        paint.shader = null
        paint.xfermode = null
        paint.style = Paint.Style.STROKE
        // Cap and join are forced to round each frame, so setPaint cannot change them.
        paint.strokeCap = Paint.Cap.ROUND
        paint.strokeJoin = Paint.Join.ROUND
        // The path is clipped while the edge is inside the view, and shifted left by the overshoot
        // once the edge passes the right side.
        if (clipBounds.right <= waveBounds.right) {
            canvas.save()
            canvas.clipRect(clipBounds)
            canvas.drawPath(wavePath, paint)
            canvas.restore()
        } else {
            val save = canvas.save()
            canvas.translate(-(clipBounds.right - waveBounds.right), 0F)  //向左所以需要负值
            canvas.drawPath(wavePath, paint)
            canvas.restoreToCount(save)
        }

        paint.shader = linearGradient
        paint.style = Paint.Style.FILL
        // SRC_IN limits the gradient rect to pixels the stroke has already painted.
        paint.xfermode = srcInXfermode
        canvas.drawRect(waveBounds, paint)
    }

    class Updater(
        private val host:View,
        private val wave: WaveView2,
        private val animate: Boolean
    ) : Runnable {
        override fun run() {
            if (wave.points.size >= 16) {
                val yRange = wave.scale.range
                // Running total of the horizontal extent placed so far.
                var width = 0F
                wave.points.forEachIndexed { i, point ->
                        point.x = wave.waveBounds.left + width + point.bandRatio * wave.perBandWidth
                    width += point.bandRatio * wave.perBandWidth


                    // scale.min maps to the bottom edge, and each unit of value rises height/range
                    // pixels.
                    point.y = (wave.waveBounds.bottom -
                            (point.value - wave.scale.min) *
                            wave.height / yRange)
                }
            }
            if (animate) {
                wave.mainAnimator?.end()
                wave.mainAnimator = null
                wave.secondaryAnimator?.end()
                wave.secondaryAnimator = null
                wave.apply {
                    if (points.isNotEmpty()) {
                        // Example: 30 points give index 13, so the edge sweeps from points[13].x
                        // to points[29].x over animDuration.
                        val index = max(
                            points.lastIndex - 16, ZERO
                        )
                        mainAnimator = ValueAnimator.ofFloat(
                            points[index].x, points.last().x
                        ).apply {
                            duration = animDuration
                            interpolator = LinearInterpolator()
                            addUpdateListener {
                                wave.clipBounds.right = it.animatedValue as Float
                                wave.invalidate()
                            }
                            start()
                        }
                    }
                }
            } else {
                // Without animation the edge keeps its last value, which is the full width after
                // only onSizeChanged.
                wave.mainAnimator?.end()
                wave.mainAnimator = null
                wave.secondaryAnimator?.end()
                wave.secondaryAnimator = null
            }
        }
    }
    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)
        waveBounds.set(0f, 0f, w.toFloat(), h.toFloat())
        // Integer division drops the remainder. A maxWaveBand set after this takes effect only on
        // the next size change.
        perBandWidth = w / maxWaveBand
        clipBounds.set(waveBounds)
        viewBounds.set(waveBounds)
    }

    /**
     * Changes go to the shared paint, but onDraw overwrites shader, xfermode, style, cap and join
     * each frame.
     */
    fun setPaint(block: Paint.() -> Unit) {
        paint.block()
    }
}
