// Part of the cloud-sync stand-in (see remotedata/RemoteDataCleaner): the sync state the library's screens watch.
package syncstate

import androidx.core.lg.sync.SyncStatus
import androidx.lifecycle.MutableLiveData

object SyncStateStore {
    val status = StatusData()

    class StatusData : MutableLiveData<SyncStatus>() {
        fun post(value: SyncStatus) = postValue(value)
    }
}
