/*
 * Handles a tap on one chip of the notes picker: a normal chip toggles its note in the adapter's
 * shared selected set, and the edit chip passes the current picks on through onConfirm.
 */
package filter

import android.view.View
import com.android.module.framework.adapter.EditNoteDialogAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.honor.ctss.tjzj.R

/** A chip of the notes picker: the edit chip hands the pick on to edit the tags; another chip is picked or unpicked. */
class NoteClickListener(
    private val item: String,
    private val adapter: EditNoteDialogAdapter,
    private val holder: BaseViewHolder
) : View.OnClickListener {
    override fun onClick(v: View) {
        if (item == v.context.getString(R.string.edit_add)) {
            // Passes a copy, so later toggles do not change what was handed on.
            adapter.onConfirm(true, adapter.selected.toList())
            return
        }
        // remove returns false when the note was not picked, so one tap adds it and the next
        // removes it.
        if (!adapter.selected.remove(item)) adapter.selected.add(item)
        // Redraws only this chip.
        adapter.notifyItemChanged(holder.adapterPosition)
    }
}
