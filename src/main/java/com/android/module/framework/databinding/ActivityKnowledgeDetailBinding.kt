/*
 * Ties the detail screen's root to the views inside its included content layout.
 */
package com.android.module.framework.databinding

import android.view.View
import android.view.ViewStub
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding
import com.google.android.material.appbar.AppBarLayout
import com.google.android.material.appbar.CollapsingToolbarLayout
import com.honor.ctss.tjzj.R

/** Views of activity_knowledge_detail; `include` is its layout_knowledge_detail_content. */
class ActivityKnowledgeDetailBinding(override val root: View, val include: Content) : ViewBinding {
    /**
     * Holds the four views of the included layout, reached through include.
     */
    class Content(
        val toolbarStub: ViewStub,
        val collapsingToolbar: CollapsingToolbarLayout,
        val appBarLayout: AppBarLayout,
        val rvKnowledgeDetail: RecyclerView
    )

    companion object {
        @JvmStatic
        fun bind(root: View): ActivityKnowledgeDetailBinding {
            // The include is found first and the four views are looked up only inside it, so ids
            // repeated elsewhere in the root are not picked up.
            val include = root.findViewById<View>(R.id.include)
            return ActivityKnowledgeDetailBinding(
                root, Content(include.findViewById(R.id.toolbarStub), include.findViewById(R.id.collapsingToolbar),
                    include.findViewById(R.id.appBarLayout), include.findViewById(R.id.rvKnowledgeDetail))
            )
        }
    }
}
