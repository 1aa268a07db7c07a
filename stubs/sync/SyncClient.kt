// Stand-in for the cloud-sync client: with no sync service a send fails at once (it is only logged).
package sync

import logging.Logger

data class SyncPayload(
    val createTime: Long, val recordTime: Long, val value: Int, val notes: List<String>, val isCover: Boolean
)

object SyncClient {
    fun send(payload: SyncPayload) {
        Logger.root.log("sync failed, no network: $payload")
    }
}
