/*
 * Keeps the heart-rate records, newest recordTime first, in a StateFlow that starts empty and is
 * filled when the view model is created.
 */
package viewmodel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import data.HeartRateRepository
import heartrate.heartratemonitor.heartrateapp.heartratetracker.db.HeartRateInfo
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch

/** The heart-rate records, newest first, as the repository holds them; [refresh] reads them again. */
class HeartRateViewModel : ViewModel() {
    val historyList = MutableStateFlow<List<HeartRateInfo>>(emptyList())

    init {
        // Loading in init lets collectors get the records without calling refresh first.
        refresh()
    }

    fun refresh() {
        // The read and the assignment both run on IO. StateFlow takes values from any thread, and
        // collectors see the latest one.
        viewModelScope.launch(Dispatchers.IO) {
            historyList.value = HeartRateRepository.queryBetween(0, Long.MAX_VALUE).sortedByDescending { it.recordTime }
        }
    }
}
