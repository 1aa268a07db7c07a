/*
 * Detects the soft keyboard on every layout pass by comparing the visible window frame with the
 * root view's height.
 */
package keyboard

import android.graphics.Rect
import android.view.ViewTreeObserver
import com.android.module.framework.utils.SoftInputHelper

/** Tells [helper] when the soft keyboard opens or closes: it covers over a quarter of the view's height. */
class GlobalLayoutListener(private val helper: SoftInputHelper) : ViewTreeObserver.OnGlobalLayoutListener {
    override fun onGlobalLayout() {
        val frame = Rect()
        helper.view.getWindowVisibleDisplayFrame(frame)
        val height = helper.view.rootView.height
        // A root height of 2000 with frame bottom 1200 leaves 800 hidden, which is over 500, so
        // the keyboard counts as visible.
        val visible = height - frame.bottom > height / 4
        // The callback runs only when the state changes, not on every layout.
        if (visible != helper.keyboardVisible) {
            helper.keyboardVisible = visible
            helper.callback(visible)
        }
    }
}
