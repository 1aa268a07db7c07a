/*
 * Wraps a single EditText in a frame and can draw a translucent white line near the bottom of the
 * frame. After inflation it requires the first child to be an EditText. It gives that EditText a
 * focus listener bound to this container and adds a container listener to focusListeners. The line
 * is drawn only while showUnderline is true.
 */
package heartrate.heartratemonitor.heartrateapp.heartratetracker.view

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.util.AttributeSet
import android.view.View
import android.widget.EditText
import android.widget.FrameLayout
import strings.StringDecryptor
import com.honor.ctss.tjzj.R
import androidx.core.graphics.ColorUtils
import listeners.ContainerFocusListener
import listeners.InnerFocusListener

class UnderLineEditTextContainer(context: Context, attributeSet: AttributeSet) :
    FrameLayout(context, attributeSet) {

    private var lineOffset: Float = 2f
    private val linePaint = Paint()
    var showUnderline = false
    /**
     * Public list that other code can add to; the container's own listener is added here during
     * inflation.
     */
    val focusListeners = ArrayList<View.OnFocusChangeListener>()

    private companion object {
        private const val DEFAULT_CHILD_INDEX = 0
    }

    init {
        // An alpha of 204 out of 255 is about 80 percent opacity.
        linePaint.color = ColorUtils.setAlphaComponent(Color.WHITE, 204)
        // FrameLayout skips onDraw by default, so without this call the underline would never be
        // drawn.
        this.setWillNotDraw(false)
        linePaint.strokeWidth = 2f
        // Distance of the line above the bottom edge; for example, a 100px-tall frame with a 39px
        // offset draws the line at y 61.
        lineOffset = resources.getDimension(R.dimen.dp_13)
    }

    override fun onDraw(canvas: Canvas?) {
        super.onDraw(canvas)
        if (showUnderline) {
            canvas?.run {
                drawLine(
                    0f, this@UnderLineEditTextContainer.height - lineOffset,
                    this@UnderLineEditTextContainer.width.toFloat(),
                    this@UnderLineEditTextContainer.height - lineOffset, linePaint
                )
            }
        }
    }

    override fun onFinishInflate() {
        super.onFinishInflate()
        // A missing first child raises the exception below, and a first child that is not an
        // EditText fails the cast, so the layout must put the EditText first.
        this.getChildAt(DEFAULT_CHILD_INDEX)?.run {
            val editText = this as EditText
            editText.onFocusChangeListener = InnerFocusListener(this@UnderLineEditTextContainer)
            focusListeners += ContainerFocusListener(this@UnderLineEditTextContainer)
        }
            ?: throw NullPointerException(StringDecryptor.decrypt("", ""))
    }
}
