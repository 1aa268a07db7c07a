/*
 * Holds the listeners the developer menu hands to remote-data clearing and to the measure dialog.
 * Both cleaning callbacks act only on failure, showing the exception's message as a short toast on
 * the given activity; success reports nothing here.
 */
package debugactions

import android.app.Activity
import android.content.DialogInterface
import android.widget.Toast
import measure.MeasureDialog
import remotedata.RemoteDataCleaner

/** Tells the result of deleting the user's remote data. */
class RemoveRemoteDataCallback(private val activity: Activity) : RemoteDataCleaner.Callback {
    override fun onFailure(e: Exception) {
        Toast.makeText(activity, e.message, Toast.LENGTH_SHORT).show()
    }
}

/** Tells the result of clearing the user's data on Google's side. */
class ClearGoogleDataCallback(private val activity: Activity) : RemoteDataCleaner.Callback {
    override fun onFailure(e: Exception) {
        Toast.makeText(activity, e.message, Toast.LENGTH_SHORT).show()
    }
}

/** The developer menu only shows the measure dialog: closing it leaves nothing to undo. */
class MeasureDialogDismissListener(private val dialog: MeasureDialog, private val kind: Int) : DialogInterface.OnDismissListener {
    override fun onDismiss(d: DialogInterface) {}
}
