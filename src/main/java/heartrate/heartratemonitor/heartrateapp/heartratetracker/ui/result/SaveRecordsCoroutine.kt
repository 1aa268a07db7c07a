/*
 * Saves the result, optionally asking first when records already exist for the same period. The
 * lookup runs on the IO dispatcher and resumes on the caller's context to show the dialog. "Add"
 * launches AddRecordsAction; "cover previous" saves directly.
 */
package heartrate.heartratemonitor.heartrateapp.heartratetracker.ui.result

import com.honor.ctss.tjzj.R
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import o4.ConfirmDialog

// 保存记录的协程函数，可选择性地先检查是否已有记录
suspend fun saveRecordsCoroutine(
    shouldCheckDuplicates: Boolean,
    activity: ResultActivity,
    isFromKnowledge: Boolean,
    isNewRecord: Boolean
) {
    if (!shouldCheckDuplicates) {
        activity.saveRecord(isFromKnowledge, isNewRecord)
        return
    }

    // The database read is kept off the calling thread. Null and empty results are both treated as
    // no existing records.
    val heartRates = withContext(Dispatchers.IO) { loadHeartRates(activity) }

    if (!heartRates.isNullOrEmpty()) {
        // Only non-empty results reach here, so AddRecordsAction always receives a list.
        ConfirmDialog(
            context = activity,
            title = R.string.already_have,
            cancelRes = R.string.cover_previous_records,
            confirmRes = R.string.add,
            confirmCallback = AddRecordsAction(activity, heartRates, isFromKnowledge, isNewRecord),
            cancelCallback = CoverPreviousAction(activity, isFromKnowledge, isNewRecord)
        ).show()
    } else {
        activity.saveRecord(isFromKnowledge, isNewRecord)
    }
}
