/*
 * Forwards a card click to ResultKnowledgeView's listener; with no listener set the click does
 * nothing.
 */
package com.android.module.framework.weight

import android.view.View
import knowledge.KnowledgeId

/** A knowledge card's click: the view's item listener gets the card. */
class KnowledgeItemClick(private val view: ResultKnowledgeView, private val knowledge: KnowledgeId) : (View) -> Unit {
    override fun invoke(v: View) {
        view.onItemClickListener?.invoke(knowledge)
    }
}
