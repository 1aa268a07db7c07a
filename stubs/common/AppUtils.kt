// Stand-in for the vendor account library's helpers: nobody is signed in, and a screen needs no set-up from it.
package common

import android.app.Activity

object AppUtils {
    @JvmStatic
    fun initActivity(activity: Activity) {}

    @JvmStatic
    fun isUserLoggedIn(): Boolean = false
}
