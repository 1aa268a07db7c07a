/*
 * Inflates dialog_export with no parent and finds its list and close icon by id. With no parent,
 * the layout root's own layout parameters are dropped, so whoever shows root sets its size.
 */
package databinding

import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import androidx.recyclerview.widget.RecyclerView
import com.honor.ctss.tjzj.R

/** Views of dialog_export. */
class DialogExportBinding(val root: View, val recycler: RecyclerView, val ivClose: ImageView) {
    companion object {
        @JvmStatic
        fun inflate(inflater: LayoutInflater): DialogExportBinding {
            val root = inflater.inflate(R.layout.dialog_export, null)
            return DialogExportBinding(root, root.findViewById(R.id.recycler), root.findViewById(R.id.ivClose))
        }
    }
}
