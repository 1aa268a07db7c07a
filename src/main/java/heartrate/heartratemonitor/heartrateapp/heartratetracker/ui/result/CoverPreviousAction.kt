/*
 * Packs a direct ResultActivity.saveRecord call into a no-argument callback, passing both flags
 * through unchanged.
 */
package heartrate.heartratemonitor.heartrateapp.heartratetracker.ui.result

class CoverPreviousAction(
    private val activity: ResultActivity,
    private val isFromKnowledge: Boolean,
    private val isNew: Boolean
) : Function0<Unit> {

    override fun invoke() {
        activity.saveRecord(isFromKnowledge, isNew)
    }

}
