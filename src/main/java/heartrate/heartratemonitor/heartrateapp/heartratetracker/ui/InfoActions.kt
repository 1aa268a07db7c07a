/*
 * Click and scroll actions for InfoFragment's article rows: they log which articles are seen, size
 * the thumbs and open an article.
 */
package heartrate.heartratemonitor.heartrateapp.heartratetracker.ui

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.android.module.framework.activity.KnowledgeDetailActivity
import com.chad.library.adapter.base.BaseViewHolder
import common.InfoViewHelper
import knowledge.KnowledgeId

/** Logs the articles in view when a group's row stops scrolling. */
class GroupScrollListener(
    private val fragment: InfoFragment,
    private val group: Pair<Int, List<KnowledgeId>>,
    private val holder: BaseViewHolder
) : RecyclerView.OnScrollListener() {
    override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
        // Logging only when scrolling stops logs each resting view once rather than on every
        // frame.
        if (newState == RecyclerView.SCROLL_STATE_IDLE) InfoViewHelper.trackVisibleItems(recyclerView, group.second)
    }
}

/** Makes an article thumb square. */
class ThumbViewAction(private val fragment: InfoFragment) : (View) -> Unit {
    override fun invoke(view: View) {
        // Before layout the width is 0, so the height is set to 0 too.
        view.layoutParams = view.layoutParams.apply { height = view.width }
    }
}

/** Opens an article of the library. */
class KnowledgeClickAction(
    private val fragment: InfoFragment,
    private val item: KnowledgeId,
    private val adapter: InfoFragment.KnowledgeAdapter
) : (View) -> Unit {
    override fun invoke(view: View) {
        // Gives the detail screen a copy of the adapter's list and this article's place in it.
        KnowledgeDetailActivity.start(fragment.requireActivity(), item, ArrayList(adapter.data), adapter.data.indexOf(item))
    }
}
