/*
 * Holds the selected bottom-tab id as a StateFlow that starts on the Measure tab; navigateTo
 * pushes a new id, and setting an id equal to the current one emits nothing.
 */
package main

import android.content.Context
import androidx.lifecycle.ViewModel
import com.honor.ctss.tjzj.R
import kotlinx.coroutines.flow.MutableStateFlow

/** The main screen's state: the tab to show. The tabs read their records themselves, so [refresh] has nothing to do. */
class MainViewModel : ViewModel() {
    val selectedTab = MutableStateFlow(R.id.navigation_measure)

    fun navigateTo(id: Int) {
        selectedTab.value = id
    }

    fun refresh() {}

    fun updateState(context: Context) {}
}
