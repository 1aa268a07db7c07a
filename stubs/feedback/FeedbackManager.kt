// Stand-in for the feedback upload service: there is no server here, so a submitted text is kept and logged as sent.
package feedback

import android.content.Context
import android.util.Log

object FeedbackManager {
    var submitted = false
    var lastText: String? = null

    fun submit(context: Context, text: String) {
        lastText = text
        Log.i("FeedbackManager", "feedback sent: $text")
    }
}
