// Stand-in for a vendor SDK's start-up on the main screen: there is no such SDK here, so init does nothing.
package startup

import android.app.Activity

object Initializer {
    class Options {
        var name: String = ""
        var level: Int = 0
    }

    @JvmStatic
    fun init(activity: Activity, options: Options) {}
}
