/*
 * Binds a list of note chips in which the last position of editedNotes serves as a "+new" control
 * rather than a note. Ordinary chips show textProvider's text and a delete icon that removes their
 * entry from the list and then calls onDeleteClick. The last chip opens a text dialog, and
 * non-empty input from it is inserted just before that chip. Because the adapter's data is
 * editedNotes itself, both edits change the caller's list directly.
 */
package heartrate.heartratemonitor.heartrateapp.heartratetracker.tag

import android.app.AlertDialog
import android.content.Context
import android.view.View
import android.widget.EditText
import androidx.core.content.res.ResourcesCompat
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.honor.ctss.tjzj.R
import ext.click as onClick

class EditAddNotesAdapter(
    val context: Context,
    val editedNotes: MutableList<String>,
    val textProvider: (String) -> String,
    val onDeleteClick: () -> Unit
) : BaseQuickAdapter<String, BaseViewHolder>(R.layout.item_drag_chip, editedNotes) {

    override fun convert(holder: BaseViewHolder, item: String?) {
        if (item != null) {
            holder.setText(R.id.ac_tv_note, textProvider(item))
            holder.run {
                // Requires the placeholder to be the list's last element, because whatever sits
                // last is rendered as the "+new" chip.
                if (this.adapterPosition != itemCount - 1) {// 最后一个是“+new”
                    setGone(R.id.ac_iv_delete, true)
                    setGone(R.id.ac_iv_add, false)
                    setTextColor(
                        R.id.ac_tv_note, ResourcesCompat.getColor(context.resources, R.color.text_62768C, null)
                    )
                    itemView.backgroundTintList = ResourcesCompat.getColorStateList(context.resources, R.color.color_F5F8FC, null)
                    // Views are recycled, so clearing the listener stops a chip that was earlier
                    // bound as "+new" from still opening the add dialog.
                    itemView.setOnClickListener(null)
                    getView<View>(R.id.ac_iv_delete).setOnClickListener {
                        // The position is read at click time, so the chip's current index is
                        // removed even after earlier deletions have shifted it.
                        editedNotes.removeAt(holder.adapterPosition)
                        onDeleteClick()
                    }
                } else {
                    // Replaces the textProvider text set above with the localized label.
                    setText(R.id.ac_tv_note, context.resources.getString(R.string.plus_new))
                    setGone(R.id.ac_iv_delete, false)
                    setGone(R.id.ac_iv_add, true)
                    setTextColor(
                        R.id.ac_tv_note, ResourcesCompat.getColor(context.resources, R.color.text_ff5065, null)
                    )
                    itemView.backgroundTintList = ResourcesCompat.getColorStateList(context.resources, R.color.color_FFEEEE, null)
                    itemView.onClick {
                        val input = EditText(context)
                        AlertDialog.Builder(context)
                            .setView(input)
                            .setPositiveButton(android.R.string.ok) { _, _ ->
                                val str = input.text.toString()
                                // Only empty input is ignored; whitespace-only text is non-empty
                                // and is added. For example, with ["a", "+new"], entering "b"
                                // inserts at index 1, giving ["a", "b", "+new"].
                                if (str.isNotEmpty()) {
                                    // keep the "+new" entry last
                                    editedNotes.add(editedNotes.size - 1, str)
                                    notifyDataSetChanged()
                                }
                            }
                            .setNegativeButton(android.R.string.cancel, null)
                            .show()
                    }
                }
            }
        }
    }
}
