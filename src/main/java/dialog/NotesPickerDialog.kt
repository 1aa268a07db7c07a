package dialog

import android.app.Activity
import android.os.Bundle
import androidx.appcompat.app.AppCompatDialog
import com.honor.ctss.tjzj.R

/**
 * Picks the notes of a record from the user's note tags: [pickedNotes] are checked, [submitNotesCallback] gets
 * (whether the pick is only kept for later, the notes). Only the opening is written here; the picking is not yet.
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
    }
}
