// Part of the cloud-sync stand-in (see remotedata/RemoteDataCleaner): this build reaches no server, so the sync
// steps see no network.
package appenv

import android.content.Context

object NetworkUtils {
    @JvmStatic
    fun isNetworkAvailable(context: Context): Boolean = false
}
