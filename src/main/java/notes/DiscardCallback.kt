/*
 * A function object that closes EditNotesActivity without storing, so edits made there are lost.
 */
package notes

import heartrate.heartratemonitor.heartrateapp.heartratetracker.tag.EditNotesActivity

/** "No" of the leave-with-changes question: close without storing. */
class DiscardCallback(private val activity: EditNotesActivity) : () -> Unit {
    override fun invoke() = activity.finish()
}
