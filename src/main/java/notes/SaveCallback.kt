/*
 * A function object for the leave-with-changes dialog. Invoking it passes the held activity to
 * EditNotesActivity.saveAndFinish.
 */
package notes

import heartrate.heartratemonitor.heartrateapp.heartratetracker.tag.EditNotesActivity

/** "Yes" of the leave-with-changes question: store the tags and close. */
class SaveCallback(private val activity: EditNotesActivity) : () -> Unit {
    override fun invoke() = EditNotesActivity.saveAndFinish(activity)
}
