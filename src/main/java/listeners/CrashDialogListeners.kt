/*
 * Handles the buttons and the back key of a dialog about a broken install. Both buttons hand the
 * user to another app and then finish the activity. Back only dismisses the dialog.
 */
package listeners

import android.app.Activity
import android.content.ActivityNotFoundException
import android.content.DialogInterface
import android.content.Intent
import android.net.Uri
import android.view.KeyEvent
import com.honor.ctss.tjzj.R

/** Install: opens the app's store page so it can be installed again, then closes the screen. */
class PositiveClickListener(private val activity: Activity) : DialogInterface.OnClickListener {
    override fun onClick(dialog: DialogInterface, which: Int) {
        val id = activity.packageName
        try {
            // Tries the store app's scheme first; when no app handles it, the store's web page for
            // the same package id opens instead.
            activity.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=$id")))
        } catch (e: ActivityNotFoundException) {
            activity.startActivity(
                Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=$id"))
            )
        }
        activity.finish()
    }
}

/** Feedback: opens a mail to the developer about the broken install, then closes the screen. */
class FeedbackClickListener(private val activity: Activity) : DialogInterface.OnClickListener {
    override fun onClick(dialog: DialogInterface, which: Int) {
        // An empty mailto leaves the recipient to the mail app; only the subject, the app's name,
        // is filled in.
        val intent = Intent(Intent.ACTION_SENDTO, Uri.parse("mailto:"))
            .putExtra(Intent.EXTRA_SUBJECT, activity.getString(R.string.app_name))
        try {
            activity.startActivity(intent)
        } catch (e: ActivityNotFoundException) {
            e.printStackTrace()
        }
        // The screen closes whether or not a mail app was found.
        activity.finish()
    }
}

/** Back on the crash dialog closes the screen. */
class KeyListener(private val activity: Activity) : DialogInterface.OnKeyListener {
    override fun onKey(dialog: DialogInterface, keyCode: Int, event: KeyEvent): Boolean {
        // Acting only on the release keeps one press from being handled twice; returning true
        // consumes the key, so the dialog's default back handling does not also run.
        if (keyCode == KeyEvent.KEYCODE_BACK && event.action == KeyEvent.ACTION_UP) {
            // Dismisses only the dialog; the activity itself is not finished here.
            dialog.dismiss()
            return true
        }
        return false
    }
}
