// Part of the cloud-sync stand-in (see remotedata/RemoteDataCleaner): one sync state (the vendor library's
// package name, not androidx's).
package androidx.core.lg.sync

data class SyncStatus(val status: Int, val time: Long = 0L)
