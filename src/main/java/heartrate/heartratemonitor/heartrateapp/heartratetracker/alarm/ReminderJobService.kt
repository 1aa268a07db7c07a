/*
 * When the scheduled job runs, it first initializes the alarm and job setup. It then reads the
 * reminder types and time from the job extras and rebroadcasts them in an Intent limited to this
 * app's package. It always reports the job as finished by returning false.
 */
package heartrate.heartratemonitor.heartrateapp.heartratetracker.alarm

import android.app.job.JobParameters
import android.app.job.JobService
import android.content.Intent
import alarms.AlarmInitializer
import datetime.formatTime
import jobs.JobInitializer
import logging.Logger
import strings.StringDecryptor

class ReminderJobService : JobService() {

    override fun onStartJob(params: JobParameters?): Boolean {
        try {
            AlarmInitializer.initialize(this)
            JobInitializer.initialize(this)
            Logger.tag(StringDecryptor.decrypt("", "")).d(StringDecryptor.decrypt("", ""))
            //  从 Job 参数中获取提醒
            val extras = params?.extras
            if (extras != null) {
                // A missing int array ends the job without sending the broadcast.
                val types = extras.getIntArray(StringDecryptor.decrypt("", "")) ?: return false
                val reminderTime = extras.getLong(StringDecryptor.decrypt("", ""))
                // getLong yields 0 for an absent key, so a missing time ends the job the same way
                // as a zero or negative one.
                if (reminderTime <= 0) {
                    return false
                }
                // 广播
                val intent = Intent(StringDecryptor.decrypt("", ""))
                val reminderTypes = ArrayList<Int>()
                // The IntArray is copied into an ArrayList<Int> because putIntegerArrayListExtra
                // accepts only an ArrayList.
                reminderTypes.addAll(types.toList())
                intent.putIntegerArrayListExtra(StringDecryptor.decrypt("", ""), reminderTypes)
                intent.putExtra(StringDecryptor.decrypt("", ""), reminderTime)
                // Setting the package keeps the broadcast from reaching receivers outside this
                // app.
                intent.`package` = packageName
                sendBroadcast(intent)
                Logger.tag(StringDecryptor.decrypt("", ""))
                    .log(StringDecryptor.decrypt("", "") + reminderTypes + StringDecryptor.decrypt("", "") + reminderTime.formatTime())
            }
        } catch (e: Exception) {
            // Any exception is swallowed, so a failure still ends in the false return below.
            e.printStackTrace()
        }
        // False tells JobScheduler that no work continues in the background for this job.
        return false
    }

    override fun onStopJob(params: JobParameters?): Boolean {

        // False asks JobScheduler not to reschedule the job after it is stopped.
        return false
    }

}
