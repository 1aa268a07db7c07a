package heartrate.heartratemonitor.heartrateapp.heartratetracker.view.chart

import android.content.Context
import android.graphics.BitmapFactory
import android.graphics.Canvas
import android.graphics.Rect
import android.graphics.RectF
import android.util.AttributeSet
import android.util.Log
import b2.RtlUtils
import strings.StringDecryptor
import com.honor.ctss.tjzj.R
import mi.LocaleUtils
import ph.ResultMarkerView
import ph.ResultXAxisRenderer
import ph.ResultYAxisRenderer
import ph.ViewFinder

class ResultBarChart(context: Context, attrs: AttributeSet) : h6.a_2(context, attrs) {

    private var isResting = true
    var mlegendRenderer: ViewFinder? = null
    private val contentRect = RectF()
    var gender:Int = 0
        set(value) {
            val r = if (LocaleUtils.isRtl()) k0 else j0
            if (r is ResultYAxisRenderer) {
                (r as ResultYAxisRenderer).isResting = isResting
            }
            if (n0 is ResultXAxisRenderer) {
                (n0 as ResultXAxisRenderer).isResting = isResting
            }
            field = value
        }

    init {
        RtlUtils.setup(context)
        if (LocaleUtils.isRtl()) {
            k0 = ResultYAxisRenderer(context, this, viewPortHandler, i0, m0)
        } else {
            j0 = ResultYAxisRenderer(context, this, viewPortHandler, h0_3, l0)
        }
        setXAxisRenderer(ResultXAxisRenderer(context, this, viewPortHandler, xAxis, l0))
        setBackgroundColor(h0.a_2.getColor(context, R.color.transparent))
        extraBottomOffset = 10f
        description.a = false
        setTouchEnabled(false)
        extraBottomOffset = 12f
        setDragEnabled(false)
        setScaleEnabled(false)
        setHighlightPerDragEnabled(false)
        setPinchZoom(true)
        setDrawBarShadow(false)
        setDrawValueAboveBar(false)
        setScaleEnabled(false)
        setMaxVisibleValueCount(60)
        setDrawGridBackground(false)
    }

    override fun g() {
        x(contentRect)
        var left = 0f + contentRect.left
        var top = 0f + contentRect.top
        var right = 0f + contentRect.right
        var bottom = 0f + contentRect.bottom
        if (h0_3.l()) {
            val leftInc = (s6.g_2.c(j0.e, StringDecryptor.decrypt("", "")) + p.b * 2f)
            left += leftInc
        }
        if (i0.l()) {
            val rightInc = i0.k(k0.e)
            right += rightInc
        }
        if (p.a && p.u) {
            val xLabelHeight = p.G + p.c
            if (p.H == 2) {
                bottom += xLabelHeight
            } else if (p.H == 1) {
                top += xLabelHeight
            } else if (p.H == 3) {
                bottom += xLabelHeight
                top += xLabelHeight
            }
        }
        top += extraTopOffset
        right += extraRightOffset
        bottom += extraBottomOffset
        left += extraLeftOffset
        val minOffset = s6.g_2.d(e0)
        A.p(Math.max(minOffset, left),
                Math.max(minOffset, top),
                Math.max(minOffset, right),
                Math.max(minOffset, bottom))
        if (h) {
            Log.i(StringDecryptor.decrypt("", ""),
                    StringDecryptor.decrypt("", "") + left + StringDecryptor.decrypt("", "") + top
                            + StringDecryptor.decrypt("", "") + right + StringDecryptor.decrypt("", "")
                            + bottom)
            Log.i(StringDecryptor.decrypt("", ""), StringDecryptor.decrypt("", "") + A.b)
        }
        F()
        G()
    }

    override fun onDraw(canvas: Canvas) {
        if (i == null) {
            return
        }

        z(canvas)

        if (O) v()
        if (h0_3.a) {
            j0.a(h0_3.D, h0_3.C, false)
        }
        if (i0.a) {
            k0.a(i0.D, i0.C, false)
        }
        if (p.a) {
            n0.a(p.D,
                    p.C,
                    false)
        }
        n0.i(canvas)
        j0.h(canvas)
        k0.h(canvas)
        if (p.x) {
            n0.j(canvas)
        }
        if (h0_3.x) {
            j0.i(canvas)
        }
        if (i0.x) {
            k0.i(canvas)
        }

        // clip drawing of the data to the content rect
        val clipRestoreCount = canvas.save()
        canvas.clipRect(A.b)
        y.b(canvas)

        if (!p.x) {
            // draw the x-grid after the data
            n0.j(canvas)
        }
        if (!h0_3.x) {
            // draw the y-grid after the data
            j0.i(canvas)
        }
        if (!i0.x) {
            // draw the y-grid after the data
            k0.i(canvas)
        }
        if (u()) {
            y.d(canvas, H)
        }
        canvas.restoreToCount(clipRestoreCount)
        y.c(canvas)
        if (p.a) {
            n0.k(canvas)
        }
        if (h0_3.a) {
            j0.j(canvas)
        }
        if (i0.a) {
            k0.j(canvas)
        }
        n0.h(canvas)
        j0.g(canvas)
        k0.g(canvas)
        if (d0) {
            canvas.save()
            canvas.clipRect(A.b)
            y.e(canvas)
            canvas.restoreToCount(clipRestoreCount)
        } else {
            y.e(canvas)
        }
        mlegendRenderer?.c(canvas)
        j(canvas)
        k(canvas)
    }

    override fun z(canvas: Canvas) {
        // draw the bitmap
        if (!isResting) {
            val bgBitmap = BitmapFactory.decodeResource(context.resources,
                if (gender == 1) R.drawable.img_exercise_female else R.drawable.img_exercise_man)
            val srcRect = Rect(0, 0, bgBitmap.getWidth(), bgBitmap.getHeight())
            try {
                canvas.drawBitmap(bgBitmap, srcRect, A.b, W)
            } catch (e: Exception ) {
                // drawing failures are ignored
            }

        }
        if (c0) {
            canvas.drawRect(A.b, a0)
        }
    }

    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        if (isResting) {
            return super.onSizeChanged(w, h, oldw, oldh)
        }

        if (this.h) {
            Log.i(StringDecryptor.decrypt("", ""), StringDecryptor.decrypt("", ""))
        }
        if (w > 0 && h > 0 && w < 10000 && h < 10000) {
            if (this.h) {
                Log.i(StringDecryptor.decrypt("", ""),
                        StringDecryptor.decrypt("", "") + w
                                + StringDecryptor.decrypt("", "") + h)
            }
            A.q(w.toFloat(), h.toFloat())
        } else {
            if (this.h) {
                Log.w(StringDecryptor.decrypt("", ""),
                        StringDecryptor.decrypt("", "") + w
                                + StringDecryptor.decrypt("", "") + h)
            }
        }
        r()
        for (r in L) {
            post(r)
        }
        L.clear()
        super.onSizeChanged(w, h, oldw, oldh)
    }

    fun setIsResting(resting: Boolean) {
        isResting = resting
    }

    fun setMarkSize(size: Float) {
        if (marker is ResultMarkerView) {
            (marker as ResultMarkerView).setMarkSize(size)
        }
    }
}
