/*
 * Callback that, when invoked, launches a ViewFinder block as a coroutine with the loaded heart
 * rates and both flags passed through unchanged.
 */
package heartrate.heartratemonitor.heartrateapp.heartratetracker.ui.result

import androidx.lifecycle.lifecycleScope
import heartrate.heartratemonitor.heartrateapp.heartratetracker.db.HeartRateInfo
import kotlinx.coroutines.launch

class AddRecordsAction(
    private val activity: ResultActivity,
    private val heartRates: List<HeartRateInfo>,
    private val isFromKnowledge: Boolean,
    private val isNew: Boolean
) : Function0<Unit> {

    override fun invoke() {
        // Tying the coroutine to lifecycleScope cancels it once the activity is destroyed.
        activity.lifecycleScope.launch(
            block = ViewFinder(activity, heartRates, isFromKnowledge, isNew))
    }
}
