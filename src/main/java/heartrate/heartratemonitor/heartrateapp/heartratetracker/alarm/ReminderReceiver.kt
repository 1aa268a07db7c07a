/*
 * Handles two kinds of broadcast. An action with the decrypted prefix cancels the notification
 * whose id is in the extras. Any other intent carries reminder types and a time. These are
 * accepted only when the time is later than AppPrefs.lastReminderTime. The time is then saved, the
 * reminders are stored through ReminderStore and a notification is scheduled through
 * ReminderNotifier.
 */
package heartrate.heartratemonitor.heartrateapp.heartratetracker.alarm

import android.app.NotificationManager
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import datetime.formatTime
import logging.Logger
import prefs.AppPrefs
import notification.ReminderNotifier
import reminder.ReminderStore
import strings.StringDecryptor
import util.RtlUtils

class ReminderReceiver : BroadcastReceiver() {
    /**
     * 两个可能执行的情况：
     * 1. 接收到关闭提醒的广播，取消对应的通知
     * 2. 接收到提醒的广播，查看提醒时间是否为最新时间，如果是则保存并重新设置提醒，并且更新通知时间
     */
    override fun onReceive(context: Context?, intent: Intent?) {
        Logger.tag(StringDecryptor.decrypt("", "")).log(StringDecryptor.decrypt("", "") + intent)
        if (context == null || intent == null) {
            return
        }
        // 1. 首先处理关闭提醒的动作
        val action = intent.action
        if (action != null && action.startsWith(StringDecryptor.decrypt("", ""))) {
            // With the default of -1, no notification is cancelled, but the method still returns
            // below.
            val idx = intent.getIntExtra(StringDecryptor.decrypt("", ""), -1)
            if (idx >= 0) {
                // 取消对应的通知
                try {
                    val manager = context.getSystemService(StringDecryptor.decrypt("", "")) as NotificationManager
                    manager.cancel(idx)
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
            // Dismiss intents return here whether or not an id was present, so they never reach
            // the reminder handling.
            return
        }

        var types: ArrayList<Int>? = ArrayList()
        // If reading the extras throws, the time falls back to 0L and the check below drops the
        // intent.
        val reminderTime = try {
            types = intent.getIntegerArrayListExtra(StringDecryptor.decrypt("", ""))
            intent.getLongExtra(StringDecryptor.decrypt("", ""), 0)
        } catch (e: Exception) {
            e.printStackTrace()
            0L
        }

        // For example, types [1] with time 0 is dropped, and so is an empty list with any time.
        if (types == null || types.isEmpty() || reminderTime <= 0L) {
            return
        }
        Logger.tag(StringDecryptor.decrypt("", ""))
            .log(StringDecryptor.decrypt("", "") + types + StringDecryptor.decrypt("", "") + reminderTime.formatTime())
        // With lastReminderTime 1000, an incoming 1000 or 900 is ignored, while 1500 goes on to be
        // processed.
        if (reminderTime <= AppPrefs.lastReminderTime) {
            return
        }

        // The time is saved before rescheduling, so a later duplicate of this same broadcast fails
        // the check above.
        AppPrefs.lastReminderTime = reminderTime
        // 2. 设置 Alarm 提醒
        ReminderStore.setReminders(RtlUtils.from(context), types)
        // 3. 设置通知时间
        Logger.tag(StringDecryptor.decrypt("", "")).log(StringDecryptor.decrypt("", ""))
        // This runs only for a newly accepted time, after the reminders have been stored.
        ReminderNotifier.scheduleNotification(context)
    }
}
