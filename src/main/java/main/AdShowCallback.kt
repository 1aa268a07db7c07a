/*
 * One shared callback for full-screen ads; the private constructor keeps INSTANCE the only one,
 * and closing an ad only logs.
 */
package main

import ads.FullScreenAds
import android.app.Activity
import logging.Logger

/** After the full-screen ad shown on entering the main screen closes, the main screen simply stays. */
class AdShowCallback private constructor() : FullScreenAds.Callback {
    override fun onClosed(activity: Activity) {
        Logger.root.log("full-screen ad closed")
    }

    companion object {
        @JvmField
        val INSTANCE = AdShowCallback()
    }
}
