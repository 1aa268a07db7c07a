// Stand-in for the analytics SDK's event tracker: events go to Logcat through the app's Logger.
package analytics

import android.content.Context
import common.AppContext
import logging.Logger

object EventTracker {
    @JvmStatic
    fun appContext(): Context = AppContext.get()

    @JvmStatic
    fun track(context: Context, event: String, params: String) {
        Logger.root.log("track $event/$params")
    }
}
