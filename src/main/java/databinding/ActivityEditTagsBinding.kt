/*
 * Gathers the tag-editing screen's views into typed fields.
 */
package databinding

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.viewbinding.ViewBinding
import androidx.viewpager2.widget.ViewPager2
import com.google.android.material.tabs.TabLayout
import com.honor.ctss.tjzj.R

/** Views of activity_edit_tags. */
class ActivityEditTagsBinding(
    override val root: View,
    val ivBack: ImageView,
    val acbSave: TextView,
    val tabLayout: TabLayout,
    val viewpager: ViewPager2
) : ViewBinding {
    companion object {
        /**
         * Ids here are snake_case, e.g. iv_back for ivBack, so field names differ from the ids.
         */
        @JvmStatic
        fun bind(root: View) = ActivityEditTagsBinding(
            root, root.findViewById(R.id.iv_back), root.findViewById(R.id.acb_save),
            root.findViewById(R.id.tab_layout), root.findViewById(R.id.viewpager)
        )
    }
}
