/*
 * Closes the soft keyboard when a touch lands outside the focused text field.
 */
package util

import android.app.Activity
import android.content.Context
import android.graphics.Rect
import android.view.MotionEvent
import android.view.inputmethod.InputMethodManager
import android.widget.EditText

object KeyboardUtils {
    /** A touch outside the focused text field closes the soft keyboard. */
    @JvmStatic
    fun hideOnTouchOutside(activity: Activity, event: MotionEvent) {
        // Checking only the down event runs the test once per gesture.
        if (event.action != MotionEvent.ACTION_DOWN) return
        val focused = activity.currentFocus as? EditText ?: return
        val bounds = Rect()
        focused.getGlobalVisibleRect(bounds)
        // Raw coordinates are on screen, the same space as the global visible rect. For example, a
        // tap at rawY 900 outside a field spanning 200..300 hides the keyboard.
        if (!bounds.contains(event.rawX.toInt(), event.rawY.toInt())) {
            val imm = activity.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
            imm.hideSoftInputFromWindow(focused.windowToken, 0)
        }
    }
}
