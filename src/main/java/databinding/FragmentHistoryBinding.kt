/*
 * Wraps an already inflated fragment_history view. bind only finds the list by id, so the layout
 * must be inflated before binding.
 */
package databinding

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding
import com.honor.ctss.tjzj.R

/** Views of fragment_history. */
class FragmentHistoryBinding(override val root: View, val recyclerView: RecyclerView) : ViewBinding {
    companion object {
        @JvmStatic
        fun bind(root: View) = FragmentHistoryBinding(root, root.findViewById(R.id.recyclerView))
    }
}
