/*
 * Looks up the repository's heart-rate records for the period TimeUtils derives from the
 * activity's recordTime. The result may be null.
 */
package heartrate.heartratemonitor.heartrateapp.heartratetracker.ui.result

import a6.TimeUtils
import heartrate.heartratemonitor.heartrateapp.heartratetracker.db.HeartRateInfo
import wg.HeartRateRepository

// 按记录时间的起止时间加载心率数据
fun loadHeartRates(activity: ResultActivity): List<HeartRateInfo>? {
    val dbInstance = HeartRateRepository
    val startTimestamp = TimeUtils.getStartTime(activity.recordTime)
    val endTimestamp = TimeUtils.getEndTime(activity.recordTime)
    // Both bounds come from the same recordTime, so the query covers one period around it.
    return dbInstance.queryByTimeRange(startTimestamp, endTimestamp)
}
