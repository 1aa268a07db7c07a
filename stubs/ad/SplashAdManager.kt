// Stand-in for the ad SDK's splash-ad manager: there is no ad network, so a load fails at once and nothing is
// shown; the callbacks still fire so the app's flow goes on.
package ad

import android.app.Activity
import android.content.Context

class SplashAdManager private constructor() {
    interface LoadCallback {
        fun onLoaded()
        fun onFailed(error: String)
    }

    interface ShowCallback {
        fun onClosed(activity: Activity)
    }

    var showWhenReady = false

    fun hasAd(context: Context): Boolean = false

    fun load(activity: Activity, callback: LoadCallback) {
        callback.onFailed("no ad network")
    }

    fun show(activity: Activity, callback: ShowCallback) {
        callback.onClosed(activity)
    }

    companion object {
        private val instance = SplashAdManager()

        @JvmStatic
        fun getInstance() = instance
    }
}
