/*
 * The listener does no work beyond unregistering. The caller adds it to the view's
 * ViewTreeObserver, and the first layout callback removes it from that same view's observer.
 */
package observers

import android.view.View
import android.view.ViewTreeObserver

/** Listens for the view's first layout only: it takes itself off the tree then. */
class ListenerViewLayoutListener(private val view: View) : ViewTreeObserver.OnGlobalLayoutListener {
    override fun onGlobalLayout() {
        view.viewTreeObserver.removeOnGlobalLayoutListener(this)
    }
}
