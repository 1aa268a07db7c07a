/*
 * Inflates layout_add_record detached from any parent and gathers its close button plus the
 * confirm and cancel buttons, which sit inside the nested c_app view.
 */
package databinding

import android.view.LayoutInflater
import android.view.View
import android.widget.TextView
import com.honor.ctss.tjzj.R

/** Views of layout_add_record: the close button and the confirm/cancel row (c_app). */
class LayoutAddRecordBinding(val root: View, val btnClose: View, val cApp: Buttons) {
    class Buttons(val root: View, val btnConfirm: TextView, val btnCancel: TextView)

    companion object {
        @JvmStatic
        fun inflate(inflater: LayoutInflater): LayoutAddRecordBinding {
            val root = inflater.inflate(R.layout.layout_add_record, null, false)
            // Confirm and cancel are looked up inside c_app rather than the root, so their ids
            // only need to be unique within that row.
            val app = root.findViewById<View>(R.id.c_app)
            return LayoutAddRecordBinding(
                root, root.findViewById(R.id.btn_close),
                Buttons(app, app.findViewById(R.id.btn_confirm), app.findViewById(R.id.btn_cancel))
            )
        }
    }
}
