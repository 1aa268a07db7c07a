/*
 * Gathers the feedback screen's views into typed fields.
 */
package databinding

import android.view.View
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView
import androidx.viewbinding.ViewBinding
import com.honor.ctss.tjzj.R

/** Views of activity_feedback. */
class ActivityFeedbackBinding(
    override val root: View,
    val etFeedback: EditText,
    val btnSend: TextView,
    val acIvClose: ImageView,
    val viewBottom: View
) : ViewBinding {
    companion object {
        /**
         * Each field is found by id under root; a missing id fails the non-null field.
         */
        @JvmStatic
        fun bind(root: View) = ActivityFeedbackBinding(
            root, root.findViewById(R.id.etFeedback), root.findViewById(R.id.btnSend),
            root.findViewById(R.id.acIvClose), root.findViewById(R.id.viewBottom)
        )
    }
}
