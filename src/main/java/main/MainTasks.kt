package main

import heartrate.heartratemonitor.heartrateapp.heartratetracker.ui.MainActivity
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

/** Keeps the bottom bar on the tab the view model asks for. */
class MainStartupTask(private val activity: MainActivity, continuation: Continuation<*>?) :
    suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        activity.viewModel.selectedTab.collect { id ->
            if (activity.binding.navView.selectedItemId != id) activity.binding.navView.selectedItemId = id
        }
    }
}

/** Reloads the view model's data after the records changed. */
class ViewModelRefreshTask(private val viewModel: NotesPickerDialog, continuation: Continuation<*>?) :
    suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        viewModel.refresh()
    }
}
