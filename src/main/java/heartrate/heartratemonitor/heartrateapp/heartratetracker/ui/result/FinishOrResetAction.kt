/*
 * Decides how the result screen closes from three flags. When opened from knowledge, it depends on
 * whether the record was saved. Otherwise it either resets state and finishes through
 * finishWithSave, or simply finishes.
 */
package heartrate.heartratemonitor.heartrateapp.heartratetracker.ui.result

import bb.StringDecryptor
import com.android.module.framework.activity.KnowledgeDetailActivity
import java.util.ArrayList
import k.MessageCenter

class FinishOrResetAction(
    private val isFromKnowledge: Boolean,
    private val saved: Boolean,
    private val activity: ResultActivity,
    private val needReset: Boolean
) : Function0<Unit> {

    override fun invoke() {
        // isFromKnowledge is checked first, so needReset is ignored whenever it is true.
        if (isFromKnowledge) {
            if (saved) {
                // Two messages go through MessageCenter before finishing.
                MessageCenter.getInstance().send(StringDecryptor.decrypt("", ""))
                MessageCenter.getInstance().send(StringDecryptor.decrypt("", ""))
                activity.finish()
            } else {
                // When nothing was saved, it navigates to the selected knowledge detail.
                KnowledgeDetailActivity.start(activity, activity.selectedKnowledge)
            }
        } else if (needReset) {
            // The card list is cleared and heartRate restored from savedHeartRate before
            // finishWithSave, so that call sees the reset values.
            activity.cardKnowledgeList = ArrayList()
            activity.heartRate = activity.savedHeartRate
            activity.finishWithSave(isFromKnowledge, saved)
        } else {
            activity.finish()
        }
    }
}
