package heartrate.heartratemonitor.heartrateapp.heartratetracker.alarm

data class ReminderStrategy(
    /**
     * 是否使用 Alarm 提醒
     */
    var useAlarm: Boolean = true,

    /**
     * 是否使用 Job 提醒
     */
    var useJob: Boolean = true,


    /**
     * 是否使用 FCM 方式
     */
    var useFcm: Boolean = false
)
