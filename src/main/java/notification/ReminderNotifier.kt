/*
 * Posts one notification per stored reminder type on a high-importance channel.
 * scheduleNotification reads the types from ReminderStore and passes them to show. show uses each
 * type as its notification id, so showing the same type again replaces the earlier notification.
 * Tapping the notification or its measure action opens SplashActivity, and the close action sends
 * a broadcast to ReminderReceiver.
 */
package notification

import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import androidx.core.app.NotificationChannelCompat
import androidx.core.app.NotificationCompat
import androidx.core.app.NotificationManagerCompat
import com.honor.ctss.tjzj.R
import heartrate.heartratemonitor.heartrateapp.heartratetracker.alarm.ReminderReceiver
import heartrate.heartratemonitor.heartrateapp.heartratetracker.ui.SplashActivity
import reminder.ReminderStore
import strings.StringDecryptor

/** Posts the reminder notification: one per reminder type, opening the app, with a close action. */
object ReminderNotifier {
    private const val CHANNEL = "reminder"
    /**
     * Android 12 requires a mutability flag on PendingIntents. FLAG_UPDATE_CURRENT refreshes the
     * extras of a matching existing intent.
     */
    private const val FLAGS = PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE

    /** Shows the reminders the store holds. */
    @JvmStatic
    fun scheduleNotification(context: Context) = show(context, ReminderStore.getReminders(context))

    @JvmStatic
    fun show(context: Context, types: ArrayList<Int>) {
        val manager = NotificationManagerCompat.from(context)
        // Creating a channel that already exists does not fail, so this runs on every call.
        manager.createNotificationChannel(NotificationChannelCompat.Builder(CHANNEL, NotificationManagerCompat.IMPORTANCE_HIGH)
            .setName(context.getString(R.string.reminder_channel)).build())
        // All notifications share one activity intent with request code 0, since it carries no
        // per-reminder data.
        val open = PendingIntent.getActivity(context, 0, Intent(context, SplashActivity::class.java), FLAGS)
        for (id in types) {
            // the receiver's close branch: the "later" action with the notification's id
            val close = Intent(context, ReminderReceiver::class.java).setAction(context.packageName + ".LATER")
                .putExtra(StringDecryptor.decrypt("", ""), id)
            manager.notify(id, NotificationCompat.Builder(context, CHANNEL)
                .setSmallIcon(R.drawable.ic_nav_measure)
                .setContentTitle(context.getString(R.string.reminder_title))
                .setContentIntent(open)
                .setAutoCancel(true)
                .addAction(0, context.getString(R.string.measure), open)
                .addAction(0, context.getString(R.string.reminder_close), PendingIntent.getBroadcast(context, id, close, FLAGS))
                .build())
        }
    }
}
