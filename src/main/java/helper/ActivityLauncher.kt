package helper

import android.app.Activity

object ActivityLauncher {
    @JvmStatic
    fun launch(activity: Activity) {}
}
