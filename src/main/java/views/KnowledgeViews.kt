/*
 * Hooks into a ResultKnowledgeView: a scroll listener records the cards in sight, and a click
 * handler sends a null card to the item listener.
 */
package views

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.android.module.framework.weight.ResultKnowledgeView
import util.LocaleTextHelper

/** Adds the cards scrolled into sight to the view's list of shown cards. */
class KnowledgeScrollListener(private val view: ResultKnowledgeView) : RecyclerView.OnScrollListener() {
    override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
        // Nothing is collected while the view has no shown-card list. From 0, every card in sight
        // is considered, and cards already in the list are skipped.
        view.showCardKnowledgeList?.let { LocaleTextHelper.collectShownCards(view, it, 0) }
    }
}

/** "Read more": the view's item listener gets no card. */
class ReadMoreClick(private val view: ResultKnowledgeView) : (View) -> Unit {
    override fun invoke(v: View) {
        view.onItemClickListener?.invoke(null)
    }
}
