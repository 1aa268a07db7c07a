/*
 * Inflates layout_result_knowledge straight into a given parent and returns bindings whose root is
 * that same parent.
 */
package databinding

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.honor.ctss.tjzj.R

/** Views of layout_result_knowledge, merged into its parent. */
class ResultKnowledgeViewBinding(val root: ViewGroup, val rvList: RecyclerView, val readMore: TextView) {
    companion object {
        @JvmStatic
        fun inflate(inflater: LayoutInflater, parent: ViewGroup): ResultKnowledgeViewBinding {
            // Passing a parent with no attach flag adds the inflated views to parent, so the ids
            // are then found on parent itself.
            inflater.inflate(R.layout.layout_result_knowledge, parent)
            return ResultKnowledgeViewBinding(parent, parent.findViewById(R.id.rvList), parent.findViewById(R.id.readMore))
        }
    }
}
