// Part of the cloud-sync stand-in (see remotedata/RemoteDataCleaner): the library's sync dialog; with no network
// it says so.
package syncui

import android.content.Context
import androidx.appcompat.app.AlertDialog
import com.honor.ctss.tjzj.R

class SyncDataDialog(context: Context) : AlertDialog(context) {
    init {
        setTitle(R.string.sync_data)
        setMessage(context.getString(R.string.sync_no_network))
        setButton(BUTTON_POSITIVE, context.getString(R.string.action_ok)) { _, _ -> }
    }
}
