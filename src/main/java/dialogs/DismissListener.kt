/*
 * Ties an activity's life to a dialog: any dismissal of the dialog, however it happens, finishes
 * the activity.
 */
package dialogs

import android.app.Activity
import android.content.DialogInterface

/** Closes the screen when its dialog goes away. */
class DismissListener(private val activity: Activity, private val kind: Int) : DialogInterface.OnDismissListener {
    override fun onDismiss(dialog: DialogInterface) {
        activity.finish()
    }
}
