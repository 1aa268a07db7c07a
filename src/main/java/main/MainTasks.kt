/*
 * Holds coroutine bodies that MainActivity runs. One keeps the bottom bar and the visible fragment
 * in step with the view model's selected tab; the other asks the view model to refresh. A tab
 * fragment is found by its tag, which is its simple class name, so it must be added to flContainer
 * under that tag for show and hide to reach it.
 */
package main

import com.honor.ctss.tjzj.R
import heartrate.heartratemonitor.heartrateapp.heartratetracker.ui.InfoFragment
import heartrate.heartratemonitor.heartrateapp.heartratetracker.ui.MainActivity
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope
import tracker.TrackerFragment

/** The tab fragments, in the order of MainActivity.navItemIds. */
private val tabFragments = listOf(HomeFragment::class.java, TrackerFragment::class.java, MeasureFragment::class.java,
    InfoFragment::class.java, MeFragment::class.java)

/** Keeps the bottom bar on the tab the view model asks for, and shows that tab's fragment, hiding the others. */
class MainStartupTask(private val activity: MainActivity, continuation: Continuation<*>?) :
    suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // Collecting a StateFlow never completes, so this task runs until its scope is cancelled.
        activity.viewModel.selectedTab.collect { id ->
            if (activity.binding.navView.selectedItemId != id) activity.binding.navView.selectedItemId = id
            activity.currentItemId = id
            // An id missing from navItemIds gives index -1, and the lookup throws.
            val tag = tabFragments[activity.navItemIds.indexOf(id)].simpleName
            val manager = activity.supportFragmentManager
            val transaction = manager.beginTransaction()
            for (fragment in manager.fragments.filter { it.id == R.id.flContainer }) {
                if (fragment.tag == tag) transaction.show(fragment) else transaction.hide(fragment)
            }
            // Allowing state loss lets the switch run even after the activity saved its state; the
            // switch may then be lost on restore.
            transaction.commitAllowingStateLoss()
        }
    }
}

/** Reloads the view model's data after the records changed. */
class ViewModelRefreshTask(private val viewModel: MainViewModel, continuation: Continuation<*>?) :
    suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        viewModel.refresh()
    }
}
