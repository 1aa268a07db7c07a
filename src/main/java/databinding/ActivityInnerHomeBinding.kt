/*
 * Gathers the inner home screen's views, with the included add-record entry wrapped in Include.
 */
package databinding

import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.viewbinding.ViewBinding
import com.honor.ctss.tjzj.R

/** Views of activity_inner_home. */
class ActivityInnerHomeBinding(
    override val root: View,
    val acIvBack: ImageView,
    val header: ConstraintLayout,
    val llFilter: View,
    val tvFilterCount: TextView,
    val emptyHeader: View,
    val ivEdit: ImageView,
    val clEmptyAdd: ConstraintLayout,
    val includeAddRecord: Include,
    val flContainer: FrameLayout
) : ViewBinding {
    /** The included filter entry of the empty state. */
    class Include(val root: View)

    companion object {
        /**
         * Looks up every view by id under root; includeAddRecord is wrapped so its root is reached
         * as includeAddRecord.root.
         */
        @JvmStatic
        fun bind(root: View) = ActivityInnerHomeBinding(
            root, root.findViewById(R.id.acIvBack), root.findViewById(R.id.header), root.findViewById(R.id.llFilter),
            root.findViewById(R.id.tvFilterCount), root.findViewById(R.id.emptyHeader), root.findViewById(R.id.ivEdit),
            root.findViewById(R.id.clEmptyAdd), Include(root.findViewById(R.id.includeAddRecord)),
            root.findViewById(R.id.flContainer)
        )
    }
}
