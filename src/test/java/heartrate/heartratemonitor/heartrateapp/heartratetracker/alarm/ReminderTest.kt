/*
 * Stores reminder type 2 through the application context and schedules notifications. It then
 * checks the posted notification's channel name, that its content opens the splash activity, and
 * that its second action sends the reminder receiver a later-action intent carrying the type.
 */
package heartrate.heartratemonitor.heartrateapp.heartratetracker.alarm

import android.app.NotificationManager
import android.content.Context
import androidx.test.core.app.ApplicationProvider
import heartrate.heartratemonitor.heartrateapp.heartratetracker.ui.SplashActivity
import notification.ReminderNotifier
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import reminder.ReminderStore
import util.RtlUtils

@RunWith(RobolectricTestRunner::class)
class ReminderTest {
    // The receiver's steps 2 and 3 (its hidden extra keys all read "", so no intent carries both types and time).
    @Test
    fun storedRemindersArePostedWithOpenAndCloseActions() {
        val context = ApplicationProvider.getApplicationContext<Context>()
        ReminderStore.setReminders(RtlUtils.from(context), arrayListOf(2))
        ReminderNotifier.scheduleNotification(context)

        val manager = context.getSystemService(NotificationManager::class.java)
        // The notification is looked up by id 2, the same number as the stored reminder type.
        val notification = shadowOf(manager).getNotification(2)
        assertEquals("Reminders", manager.getNotificationChannel(notification.channelId).name)
        assertEquals(SplashActivity::class.java.name, shadowOf(notification.contentIntent).savedIntent.component!!.className)
        // The second action is the close action, and its pending intent goes back to the receiver.
        val close = shadowOf(notification.actions[1].actionIntent).savedIntent
        assertEquals(ReminderReceiver::class.java.name, close.component!!.className)
        assertEquals("com.honor.ctss.tjzj.LATER", close.action)
        // The type travels as an int extra, and -1 is returned if it is missing.
        assertEquals(2, close.getIntExtra("", -1))
    }
}
