/*
 * Follows the same pattern for fragment_info: bind takes the inflated root and finds rvList by id,
 * and inflates nothing itself.
 */
package databinding

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding
import com.honor.ctss.tjzj.R

/** Views of fragment_info. */
class FragmentInfoBinding(override val root: View, val rvList: RecyclerView) : ViewBinding {
    companion object {
        @JvmStatic
        fun bind(root: View) = FragmentInfoBinding(root, root.findViewById(R.id.rvList))
    }
}
