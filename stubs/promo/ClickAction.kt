// Stand-in for the cross-promotion click of an article's promo card (it would open the promoted app's store page):
// no store or promotion service here, so the click is only logged.
package promo

import android.view.View
import com.android.module.framework.adapter.KnowledgeDetailAdapter
import logging.Logger

class ClickAction(private val adapter: KnowledgeDetailAdapter) : (View) -> Unit {
    override fun invoke(view: View) {
        Logger.root.log("promo click: " + adapter.pushInfo?.packageName)
    }
}
