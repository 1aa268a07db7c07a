/*
 * Returns note text unchanged and collects the knowledge cards that have scrolled into sight, so
 * the caller's list records which cards the user has seen.
 */
package util

import android.content.Context
import androidx.recyclerview.widget.LinearLayoutManager
import com.android.module.framework.weight.ResultKnowledgeView
import knowledge.KnowledgeId

object LocaleTextHelper {
    /** The text a note shows: notes are kept as the user wrote them. */
    @JvmStatic
    fun getNoteText(note: String, @Suppress("UNUSED_PARAMETER") context: Context): String = note

    /** Adds to [shown] the cards of [view] now in sight, from position [from] on, that it does not hold yet. */
    @JvmStatic
    fun collectShownCards(view: ResultKnowledgeView, shown: MutableList<KnowledgeId?>, from: Int) {
        val manager = view.recyclerview.layoutManager as? LinearLayoutManager ?: return
        // The start is the later of [from] and the first visible row. With from 2, first visible
        // 0, last visible 5 and four items, rows 2..3 are added.
        val first = maxOf(from, manager.findFirstVisibleItemPosition())
        val last = manager.findLastVisibleItemPosition()
        // No visible row gives -1, so the method adds nothing.
        if (first < 0) return
        // The end is clamped to the data, so a visible row past the data's end is never read.
        for (i in first..minOf(last, view.data.lastIndex)) {
            if (view.data[i] !in shown) shown.add(view.data[i])
        }
    }
}
