package databinding

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.honor.ctss.tjzj.R

/** Views of fragment_history. */
class FragmentHistoryBinding(val root: View, val recyclerView: RecyclerView) {
    companion object {
        @JvmStatic
        fun bind(root: View) = FragmentHistoryBinding(root, root.findViewById(R.id.recyclerView))
    }
}
