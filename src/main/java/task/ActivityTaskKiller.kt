/*
 * Tracks guide activities: register adds an activity to the list and hooks into its lifecycle.
 */
package task

import android.app.Activity
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.appcompat.app.AppCompatActivity

/** Keeps the open guide screens, each until it is destroyed. */
object ActivityTaskKiller {
    private val activities = mutableListOf<Activity>()

    @JvmStatic
    fun register(activity: AppCompatActivity) {
        activities.add(activity)
        // Removing each activity on ON_DESTROY keeps destroyed screens out of the list.
        activity.lifecycle.addObserver(LifecycleEventObserver { _, event ->
            if (event == Lifecycle.Event.ON_DESTROY) activities.remove(activity)
        })
    }
}
