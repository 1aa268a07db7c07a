/*
 * Swaps fragments into containers and sets the status bar style.
 */
package utils

import android.app.Activity
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import display.StatusBarUtil

object ViewUtil {
    /** Shows [fragment] in the container [containerId] in place of what it held; returns [fragment]. */
    fun <T : Fragment> replaceFragment(manager: FragmentManager, containerId: Int, fragment: T): T {
        // This commit is allowed after the state has been saved, so it does not throw then, but
        // the change can be lost when the state is restored.
        manager.beginTransaction().replace(containerId, fragment).commitAllowingStateLoss()
        return fragment
    }

    fun setLightStatusBar(activity: Activity, light: Boolean) = StatusBarUtil.setup(activity, light)
}
