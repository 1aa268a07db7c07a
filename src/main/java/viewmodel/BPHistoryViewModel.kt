/*
 * Loads the blood-pressure records that are not deleted, newest first, into a StateFlow that
 * starts empty.
 */
package viewmodel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import bpmodel.BPRecord
import com.android.module.bp.data.AppDataHolder
import com.android.module.bp.data.BPRecordDao
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/** The blood-pressure records of the history list (not deleted, newest first); [refresh] reads them again. */
class BPHistoryViewModel : ViewModel() {
    val records = MutableStateFlow<List<BPRecord>>(emptyList())

    fun refresh() {
        viewModelScope.launch {
            // The query runs on the IO dispatcher and the value is set back in viewModelScope. A
            // null database or DAO yields an empty list. With overlapping refreshes, the one that
            // finishes last sets the value.
            records.value = withContext(Dispatchers.IO) {
                AppDataHolder.database?.bpRecordDao?.queryBuilder()?.where(BPRecordDao.Properties.IsDeleted.eq(false))
                    ?.orderDesc(BPRecordDao.Properties.RecordTime)?.list() ?: emptyList()
            }
        }
    }
}
