/*
 * Gives MainActivity a launch call that takes an activity and does nothing with it.
 */
package helper

import android.app.Activity

/**
 * Called by MainActivity for one of its bus events with nothing but the activity, so it names no screen to open.
 * Every event name is hidden (""), so MainActivity's first branch takes every event and this one is never reached.
 */
object ActivityLauncher {
    @JvmStatic
    fun launch(activity: Activity) {}
}
