package main

import android.content.Context
import androidx.lifecycle.ViewModel
import com.honor.ctss.tjzj.R
import kotlinx.coroutines.flow.MutableStateFlow

/** The main screen's state: the tab to show, and a refresh count that the tabs watch to reload their data. */
class NotesPickerDialog : ViewModel() {
    val selectedTab = MutableStateFlow(R.id.navigation_measure)
    val refreshCount = MutableStateFlow(0)

    fun navigateTo(id: Int) {
        selectedTab.value = id
    }

    fun refresh() {
        refreshCount.value++
    }

    fun updateState(context: Context) {}
}
