/*
 * Passes the context to AppContext.init. Call it before any code reads AppContext.get.
 */
package startup

import android.content.Context
import common.AppContext

object StartupHelper {
    /** Makes sure the app context holder is set before a tab reads it. */
    @JvmStatic
    fun init(context: Context) {
        AppContext.init(context)
    }
}
