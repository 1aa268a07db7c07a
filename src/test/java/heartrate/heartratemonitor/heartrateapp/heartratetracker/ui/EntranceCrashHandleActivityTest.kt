/*
 * Tests the screen shown after a startup crash. The activity shows an AlertDialog at creation, and
 * its message and button labels follow the locale qualifier set by @Config. Its two buttons start
 * an intent and close the activity. open() builds the activity through setup() and then takes the
 * dialog that ShadowAlertDialog recorded, so it only works after the dialog has been shown.
 */
package heartrate.heartratemonitor.heartrateapp.heartratetracker.ui

import android.app.AlertDialog
import android.content.DialogInterface
import android.content.Intent
import android.os.Looper
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowAlertDialog

@RunWith(RobolectricTestRunner::class)
class EntranceCrashHandleActivityTest {
    private fun open(): Pair<EntranceCrashHandleActivity, AlertDialog> {
        val activity = Robolectric.buildActivity(EntranceCrashHandleActivity::class.java).setup().get()
        // getLatestAlertDialog returns the most recently shown dialog, so calling open() a second
        // time, as the last test does, yields the second activity's dialog.
        return activity to ShadowAlertDialog.getLatestAlertDialog()
    }

    @Test
    @Config(qualifiers = "zh-rTW")
    fun messageIsInTraditionalChinese() {
        val (activity, dialog) = open()
        assertEquals("\u7a0b\u5f0f\u5df2\u640d\u6bc0\uff0c\u8acb\u5f9e Google Play \u91cd\u65b0\u5b89\u88dd\u61c9\u7528\u7a0b\u5e8f\u3002", activity.message)
        assertEquals("\u5b89\u88dd", dialog.getButton(DialogInterface.BUTTON_POSITIVE).text.toString())
    }

    @Test
    @Config(qualifiers = "zh-rCN")
    fun messageIsInSimplifiedChinese() {
        assertEquals("\u5b89\u88c5", open().first.positiveText)
    }

    @Test
    fun installOpensTheStorePageAndFeedbackWritesAMail() {
        val (activity, dialog) = open()
        // With no qualifier in @Config, the default English strings are used.
        assertEquals("Program corrupted, please reinstall the app from Google Play.", activity.message)
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        // Idling the main looper runs any work the click queued, before the started intent and the
        // finishing state are read.
        shadowOf(Looper.getMainLooper()).idle()
        val store = shadowOf(activity).nextStartedActivity
        assertEquals(Intent.ACTION_VIEW, store.action)
        assertEquals("market://details?id=com.honor.ctss.tjzj", store.dataString)
        assertTrue(activity.isFinishing)

        // A second activity is built because the first one already finished after the install
        // click.
        val (other, otherDialog) = open()
        otherDialog.getButton(DialogInterface.BUTTON_NEGATIVE).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        val mail = shadowOf(other).nextStartedActivity
        assertEquals(Intent.ACTION_SENDTO, mail.action)
        // For the mail intent only the action and the bare scheme are checked.
        assertEquals("mailto:", mail.dataString)
    }
}
