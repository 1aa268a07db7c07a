/*
 * Gathers the language-setting screen's list and close button.
 */
package databinding

import android.view.View
import android.widget.ImageView
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding
import com.honor.ctss.tjzj.R

/** Views of activity_language_set. */
class ActivityLanguageSetBinding(override val root: View, val mRecyclerView: RecyclerView, val ivClose: ImageView) : ViewBinding {
    companion object {
        /**
         * Both views are found by id under root.
         */
        @JvmStatic
        fun bind(root: View) =
            ActivityLanguageSetBinding(root, root.findViewById(R.id.mRecyclerView), root.findViewById(R.id.ivClose))
    }
}
