/*
 * Runs work after layout and logs the visible range of a list.
 */
package common

import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import logging.Logger

/** View helpers of the Info tab: run an action once a view is laid out, and log which items are in view. */
object InfoViewHelper {
    @JvmStatic
    fun runOnView(view: View, action: (View) -> Unit) {
        // Posted, so the action runs after pending layout and the view has its size.
        view.post { action(view) }
    }

    @JvmStatic
    fun trackVisibleItems(recyclerView: RecyclerView, items: List<*>) {
        // Only a LinearLayoutManager can report positions; with any other manager nothing is
        // logged.
        val manager = recyclerView.layoutManager as? LinearLayoutManager ?: return
        val first = manager.findFirstVisibleItemPosition()
        val last = manager.findLastVisibleItemPosition()
        // A negative first position means no item is visible, so nothing is logged.
        if (first < 0) return
        Logger.root.debug("visible items $first..$last of ${items.size}")
    }
}
