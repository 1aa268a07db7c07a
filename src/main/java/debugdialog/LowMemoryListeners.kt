/*
 * Both listeners end the activity, one when OK is pressed and one when the dialog is dismissed, so
 * either way out of the low-storage dialog closes the screen.
 */
package debugdialog

import android.app.Activity
import android.content.DialogInterface

/** OK on the low-storage dialog closes the screen, as at start. */
class LowMemoryConfirmListener(private val activity: Activity) : () -> Unit {
    override fun invoke() = activity.finish()
}

/** The low-storage dialog going away closes the screen, as at start. */
class LowMemoryDismissListener(private val activity: Activity) : DialogInterface.OnDismissListener {
    override fun onDismiss(dialog: DialogInterface) = activity.finish()
}
