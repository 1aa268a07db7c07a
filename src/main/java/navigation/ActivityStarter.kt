package navigation

import android.app.Activity
import android.content.Context
import android.content.Intent
import androidx.core.os.bundleOf

object ActivityStarter {
    /** Starts [clazz] with the given pairs as intent extras. */
    @JvmStatic
    fun start(activity: Context, clazz: Class<out Activity>, extras: Array<out Pair<String, Any?>>) {
        activity.startActivity(Intent(activity, clazz).putExtras(bundleOf(*extras)))
    }
}
