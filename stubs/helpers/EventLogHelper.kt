// Stand-in for the analytics event log: events are written to Logcat through the app's Logger.
package helpers

import logging.Logger

object EventLogHelper {
    @JvmStatic
    fun write(tree: Logger.Tree, message: String, args: Array<out Any?>, event: String, params: String) {
        tree.log(message)
    }
}
