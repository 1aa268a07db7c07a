/*
 * Holds the records screen's heart-rate records in a state flow that refresh fills from the
 * repository.
 */
package home

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import data.HeartRateRepository
import heartrate.heartratemonitor.heartrateapp.heartratetracker.db.HeartRateInfo
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch

/** The records screen's state: all records, newest first (null until [refresh] has read them). */
class RecordsViewModel : ViewModel() {
    val records = MutableStateFlow<List<HeartRateInfo>?>(null)

    fun refresh() {
        // Reads on the IO dispatcher; a StateFlow may be set from any thread, and its collectors
        // get the new list.
        viewModelScope.launch(Dispatchers.IO) {
            // 0 to Long.MAX_VALUE covers every record time, and each refresh replaces the whole
            // list.
            records.value = HeartRateRepository.queryBetween(0, Long.MAX_VALUE).sortedByDescending { it.recordTime }
        }
    }
}
