/*
 * Starts an activity from any context, with its extras packed into a Bundle by bundleOf.
 */
package navigation

import android.app.Activity
import android.content.Context
import android.content.Intent
import androidx.core.os.bundleOf

object ActivityStarter {
    /** Starts [clazz] with the given pairs as intent extras. */
    @JvmStatic
    fun start(context: Context, clazz: Class<out Activity>, extras: Array<out Pair<String, Any?>>) {
        // bundleOf throws for a value type that a Bundle cannot hold.
        context.startActivity(Intent(context, clazz).putExtras(bundleOf(*extras)))
    }
}
