// Stand-in for the cloud-sync library's remote-data deletion: this build reaches no server, so a delete fails
// for want of a network.
package remotedata

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import syncerror.NetworkUnavailableException

object RemoteDataCleaner {
    interface Callback {
        fun onFailure(e: Exception)
    }

    /** The delete running now, if any. */
    var deleteJob: Job? = null
}

class RemoteDeleteException(message: String) : Exception(message)

/** Deletes the user's remote data: with no network it fails at once. */
class DeleteRemoteDataTask(private val callback: RemoteDataCleaner.Callback) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        callback.onFailure(NetworkUnavailableException())
    }
}
