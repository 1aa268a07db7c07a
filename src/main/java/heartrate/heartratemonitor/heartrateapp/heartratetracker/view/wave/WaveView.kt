/*
 * Draws a chart line from float samples as a stroked path, tinted by a vertical gradient and
 * optionally revealed left to right by an animator. setWaveData wraps the samples in WavePoint
 * objects and schedules Updater to run before the next draw. Updater lays the points out with a
 * step width chosen by each value, maps values to y through scale, and may start mainAnimator,
 * which moves clipBounds.right. onSizeChanged must have run before Updater, because it sets the
 * bounds and step widths that Updater reads. onDraw strokes the path clipped or shifted by
 * clipBounds, then paints the gradient over the stroke only.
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
import android.util.Log
import android.view.View
import android.view.animation.LinearInterpolator
import androidx.core.view.OneShotPreDrawListener
import strings.StringDecryptor.decrypt
import wave.fillWavePath
import com.honor.ctss.tjzj.R
import wave.WavePoint
import wave.WaveScale
import kotlin.math.max

class WaveView(context: Context, attrs:AttributeSet): View(context ,attrs,0){
    companion object{
        const val ZERO = 0
    }
    var mainAnimator :ValueAnimator? = null
    var secondaryAnimator :ValueAnimator? = null
    private var normalStep = 0F
    private var peakStep = 0F
    private var troughStep = 0F
    private var paint :Paint = Paint()
    private val wavePath = Path()
    private val points = ArrayList<WavePoint>()
    var scale = WaveScale(-110f, 110f)
    /**
     * Built the first time onDraw uses it. NONE skips locking, which holds as long as drawing
     * stays on the UI thread. The gradient runs from y 0 to dp_110, and CLAMP repeats its end
     * colour below that.
     */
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
    /**
     * Read only in onSizeChanged, so a new value changes the step widths only after the next size
     * change.
     */
    var maxWaveBand = 3
    private val widthFactor = 1.4f  //波峰、波谷宽度系数

    var animDuration = 1000L
    private var srcInXfermode = PorterDuffXfermode(PorterDuff.Mode.SRC_IN)
    init {
        // A software layer gives the view its own bitmap, so the SRC_IN pass in onDraw blends
        // against the wave stroke rather than against what lies behind the view.
        setLayerType(View.LAYER_TYPE_SOFTWARE, null)
        paint.strokeCap = Paint.Cap.ROUND
        paint.isAntiAlias = true
        paint.style = Paint.Style.STROKE
        paint.strokeWidth = resources.getDimension(R.dimen.dp_3)
    }
    fun  setWaveData(data: List<Float>?, flag : Boolean){
        // Cleared first, so null data or fewer than 13 samples leaves the list empty, and onDraw
        // draws nothing after postInvalidate.
        points.clear()
        if (data != null && data.size >= 13) {
            points.addAll(
                data.map {
                    WavePoint(it)
                }
            )
            // Deferred to the next pre-draw so layout has run and onSizeChanged has set waveBounds
            // and the steps; each call adds another one-shot listener.
            OneShotPreDrawListener.add(this, Updater(this, this, flag))
        }
        postInvalidate()
    }

    override fun onDraw(canvas: Canvas) {
        if (points.size < 13) return
        points.fillWavePath(wavePath)
        // The gradient pass below leaves shader, xfermode and FILL on the shared paint, so they
        // are reset every frame.
        paint.shader = null
        paint.xfermode = null
        paint.style = Paint.Style.STROKE
        // While the animated edge is inside the view, the path is clipped and so revealed left to
        // right. Once the edge passes the right side, the path is shifted left by the overshoot so
        // the newest points stay visible. Example: waveBounds.right 1000 and clipBounds.right 1150
        // draw the path 150 px to the left.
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

        // SRC_IN keeps only pixels the stroke already painted, so this rect recolours the line
        // with the gradient instead of filling the view.
        paint.shader = linearGradient
        paint.style = Paint.Style.FILL
        paint.xfermode = srcInXfermode
        canvas.drawRect(waveBounds, paint)
    }

    class Updater(
        private val host:View,
        private val wave: WaveView,
        private val animate: Boolean
    ) : Runnable {
        override fun run() {
            if (wave.points.size >= 13) {
                val yRange = wave.scale.range
                wave.points.forEachIndexed { i, point ->
                    if (i == 0) point.x = i * wave.normalStep + wave.waveBounds.left
                    else {
                        // Values above 30 take peakStep and values below -30 take troughStep. A
                        // zero right after a trough also takes peakStep, and anything else takes
                        // normalStep. Each x builds on the previous one, and the first point sits
                        // at waveBounds.left.
                        val step = when {
                            point.value > 30 -> wave.peakStep
                            point.value < -30 -> wave.troughStep
                            point.value == 0F && wave.points[i - 1].value < -30 -> wave.peakStep
                            else -> wave.normalStep
                        }
                        point.x = wave.points[i - 1].x + step
                    }

                    // A value equal to scale.min lands on the bottom edge, and each unit of value
                    // rises height/range pixels.
                    point.y = (wave.waveBounds.bottom -
                            (point.value - wave.scale.min) *
                            wave.height / yRange)
                }
                Log.e(
                    decrypt("", ""),
                    decrypt("", "") + (wave.points.last().x - wave.points.first().x) +
                            "  " + wave.points.size + "  " + wave.width
                )
            }
            if (animate) {
                // end() jumps a running animator to its final value before it is dropped and
                // replaced.
                wave.mainAnimator?.end()
                wave.mainAnimator = null
                wave.secondaryAnimator?.end()
                wave.secondaryAnimator = null
                wave.apply {
                    if (points.isNotEmpty()) {
                        // The reveal starts 13 points before the last, or at the first point for
                        // shorter lists, and ends at the last point. Example: 20 points give index
                        // 6, so the edge sweeps from points[6].x to points[19].x over
                        // animDuration.
                        val index = max(
                            points.lastIndex - 13, ZERO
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
                // Without animation the edge keeps its last value; after only onSizeChanged it
                // equals the right side, so the whole path shows.
                wave.mainAnimator?.end()
                wave.mainAnimator = null
                wave.secondaryAnimator?.end()
                wave.secondaryAnimator = null
            }
        }
    }

    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)
        // Example: w 1000 with three bands gives a divisor of (9 + 1.4) × 3 + 2 = 33.2. So
        // normalStep ≈ 30.12, peakStep = 2.44 × 42.17 / 5 ≈ 20.58, and troughStep ≈ 42.17 − 41.16
        // ≈ 1.01.
        normalStep = w / ((9 + widthFactor) * maxWaveBand + 2)
        peakStep = 2.44f * (normalStep * widthFactor) / 5
        troughStep =  (normalStep * widthFactor) - peakStep * 2
        waveBounds.set(0f, 0f, w.toFloat(), h.toFloat())
        // clipBounds starts at full width, so a draw without animation shows the whole wave.
        clipBounds.set(waveBounds)
        viewBounds.set(waveBounds)
    }

    /**
     * Changes go to the shared paint, but onDraw overwrites shader, xfermode and style each frame.
     */
    fun setPaint(block: Paint.() -> Unit) {
        paint.block()
    }
}
