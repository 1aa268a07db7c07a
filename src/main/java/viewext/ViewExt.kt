/*
 * Adds TextView underlining and a test for whether a view is on screen inside top and bottom
 * insets.
 */
package viewext

import android.graphics.Paint
import android.graphics.Rect
import android.view.View
import android.widget.TextView

/** Underlines the text. */
fun TextView.underline() {
    paintFlags = paintFlags or Paint.UNDERLINE_TEXT_FLAG
}

/** True when the view shows on screen, leaving [topInset] px at the top and [bottomInset] px at the bottom. */
fun View.isVisibleOnScreen(topInset: Int, bottomInset: Int): Boolean {
    val rect = Rect()
    if (!getGlobalVisibleRect(rect)) return false
    // For a 2000 px screen with insets 100 and 150, a view is counted only if its bottom is below
    // 100 and its top is above 1850.
    return rect.bottom > topInset && rect.top < resources.displayMetrics.heightPixels - bottomInset
}
