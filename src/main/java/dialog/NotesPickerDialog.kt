/*
 * Lists note chips in a flexbox and routes both confirm and the trailing add chip through one
 * adapter callback. That callback's Boolean decides whether the dialog closes or stays open while
 * the edit screen runs.
 */
package dialog

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.appcompat.app.AppCompatDialog
import androidx.recyclerview.widget.RecyclerView
import com.android.module.framework.adapter.EditNoteDialogAdapter
import com.google.android.flexbox.FlexboxLayoutManager
import com.honor.ctss.tjzj.R
import heartrate.heartratemonitor.heartrateapp.heartratetracker.tag.EditNotesActivity
import strings.StringDecryptor

/**
 * Picks the notes of a record from [tagList], the user's note tags: [pickedNotes] are checked. Confirm gives
 * [submitNotesCallback] (false, the notes). The last chip opens EditNotesActivity (request 1001) on the tab of
 * [requestCode] (0 heart rate, 1 blood pressure, 2 blood sugar) and first gives (true, the notes picked so far).
 */
class NotesPickerDialog(
    val activity: Activity,
    val pickedNotes: List<String>?,
    val tagList: Collection<String>,
    val tags: List<Int>,
    val requestCode: Int,
    val submitNotesCallback: (Boolean, List<String>) -> Unit
) : AppCompatDialog(activity) {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.dialog_notes_picker)
        // The add chip is appended after the tags, so it is always the last chip, even when
        // tagList is empty.
        val data = tagList.toList() + activity.getString(R.string.edit_add)
        val adapter = EditNoteDialogAdapter(activity, pickedNotes, data, tags, requestCode) { isTemp, notes ->
            submitNotesCallback(isTemp, notes)
            // The dialog is not dismissed on this path: it stays behind the edit screen, whose
            // result reaches the activity's onActivityResult under request 1001.
            if (isTemp) {
                val intent = Intent(activity, EditNotesActivity::class.java)
                activity.startActivityForResult(intent.putExtra(StringDecryptor.decrypt("", ""), requestCode + 1), 1001)
            } else {
                dismiss()
            }
        }
        findViewById<RecyclerView>(R.id.rv_notes)!!.let {
            it.layoutManager = FlexboxLayoutManager(context)
            it.adapter = adapter
        }
        // Confirm hands over a copy of the adapter's selection, so later chip taps don't change
        // the list already passed on.
        findViewById<View>(R.id.btn_confirm)!!.setOnClickListener { adapter.onConfirm(false, adapter.selected.toList()) }
    }
}
