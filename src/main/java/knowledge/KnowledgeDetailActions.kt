/*
 * Two callbacks that act on KnowledgeDetailActivity's own views: one sets the toolbar title as the
 * app bar scrolls, the other jumps the article list back to its first item.
 */
package knowledge

import com.android.module.framework.activity.KnowledgeDetailActivity
import com.google.android.material.appbar.AppBarLayout
import kotlin.math.abs

/** Shows the article's title in the toolbar once the header is collapsed, and none while it shows. */
class AppBarListener(private val activity: KnowledgeDetailActivity) : AppBarLayout.OnOffsetChangedListener {
    override fun onOffsetChanged(appBarLayout: AppBarLayout, verticalOffset: Int) {
        // Collapsed once the bar has moved its whole scroll range: with a range of 300, an offset
        // of -300 shows the title and -120 an empty one; a range of 0 counts as collapsed at every
        // offset.
        val collapsed = abs(verticalOffset) >= appBarLayout.totalScrollRange
        activity.toolbar.title = if (collapsed) activity.getString(activity.knowledge.titleRes) else ""
    }
}

/** Puts the article's list back at its top. */
class ScrollRunnable(private val activity: KnowledgeDetailActivity, private val kind: Int) : Runnable {
    override fun run() {
        // Jumps straight to the first item, without a smooth scroll.
        activity.binding.include.rvKnowledgeDetail.scrollToPosition(0)
    }
}
