// Stand-in for the ad SDK's full-screen ads: there is no ad network, so nothing shows and the callback is told at
// once that the ad has closed, so the flow goes on.
package ads

import android.app.Activity

class FullScreenAds private constructor() {
    interface Callback {
        fun onClosed(activity: Activity)
    }

    fun show(activity: Activity, callback: Callback) {
        callback.onClosed(activity)
    }

    companion object {
        private val instance = FullScreenAds()

        @JvmStatic
        fun getInstance() = instance
    }
}
