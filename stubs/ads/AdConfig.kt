// Stand-in for the ad SDK's configuration: this build has no ad network, so the flags only steer the app's own flow.
package ads

import com.chibatching.kotpref.KotprefModel

object AdConfig : KotprefModel() {
    var enabled by booleanPref(true)
    var skipSplashAd by booleanPref(false)
    var skipGuideAd by booleanPref(false)
}
