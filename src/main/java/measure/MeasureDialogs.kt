/*
 * Two plain AlertDialogs built entirely in their constructors. One shows the measuring guide. The
 * other offers a Measure button that passes the dialog's mode to a callback.
 */
package measure

import android.content.Context
import androidx.appcompat.app.AlertDialog
import com.honor.ctss.tjzj.R

/** Shown before the first measurement: how to measure. */
class FirstMeasureDialog(context: Context) : AlertDialog(context) {
    init {
        setTitle(R.string.guide_measure_title)
        setMessage(context.getString(R.string.guide_measure_tips))
        // The empty handler still closes the dialog, as every AlertDialog button does.
        setButton(BUTTON_POSITIVE, context.getString(R.string.action_ok)) { _, _ -> }
    }
}

/** Asks to measure now in [mode] (with the how-to when [showTips]); [onMeasure] gets the mode on Measure. */
class MeasureDialog(context: Context, showTips: Boolean, val mode: Int, onMeasure: ((Int) -> Unit)?) : AlertDialog(context) {
    init {
        setTitle(R.string.measure)
        if (showTips) setMessage(context.getString(R.string.guide_measure_tips))
        // With a null onMeasure, the button only closes the dialog.
        setButton(BUTTON_POSITIVE, context.getString(R.string.measure)) { _, _ -> onMeasure?.invoke(mode) }
    }
}
