/*
 * attach accepts any activity and returns at once without touching it.
 */
package page

import android.app.Activity

/** The per-screen start-up hook of the guide pages; this build has nothing to attach to a page. */
object PageSetup {
    @JvmStatic
    fun attach(activity: Activity) {}
}
