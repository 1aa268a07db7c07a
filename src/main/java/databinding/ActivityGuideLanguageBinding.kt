/*
 * Gathers the language-choice guide's views into typed fields.
 */
package databinding

import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding
import com.google.android.material.button.MaterialButton
import com.honor.ctss.tjzj.R

/** Views of activity_guide_language. */
class ActivityGuideLanguageBinding(
    override val root: View,
    val mbGuideLanguageStart: MaterialButton,
    val rvGuideLanguage: RecyclerView,
    val acTvChoose: TextView
) : ViewBinding {
    companion object {
        /**
         * Each field is found by id under root.
         */
        @JvmStatic
        fun bind(root: View) = ActivityGuideLanguageBinding(
            root, root.findViewById(R.id.mbGuideLanguageStart), root.findViewById(R.id.rvGuideLanguage),
            root.findViewById(R.id.acTvChoose)
        )
    }
}
