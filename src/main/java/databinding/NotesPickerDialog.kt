package databinding

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.honor.ctss.tjzj.R

/** Views of fragment_info. */
class NotesPickerDialog(val root: View, val rvList: RecyclerView) {
    companion object {
        @JvmStatic
        fun bind(root: View) = NotesPickerDialog(root, root.findViewById(R.id.rvList))
    }
}
