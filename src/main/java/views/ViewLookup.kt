/*
 * Finds a view by id under a root, searching each child's subtree in order and skipping the root
 * itself.
 */
package views

import android.view.View
import android.view.ViewGroup

object ViewLookup {
    /** The first view with [id] among [root]'s children, searched depth first; null when there is none. */
    @JvmStatic
    fun <T : View> findChildViewById(root: View, id: Int): T? {
        if (root !is ViewGroup) return null
        for (i in 0 until root.childCount) {
            // findViewById checks the child itself before its descendants.
            val found = root.getChildAt(i).findViewById<T>(id)
            if (found != null) return found
        }
        return null
    }
}
