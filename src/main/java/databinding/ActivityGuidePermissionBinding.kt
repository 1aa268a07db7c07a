/*
 * Gathers the permission guide's views, including its pager of integer pages.
 */
package databinding

import android.view.View
import android.widget.TextView
import androidx.viewbinding.ViewBinding
import com.honor.ctss.tjzj.R
import com.zhpan.bannerview.BannerViewPager
import com.zhpan.indicator.IndicatorView

/** Views of activity_guide_permission. */
class ActivityGuidePermissionBinding(
    override val root: View,
    val btnClose: View,
    val btnNext: TextView,
    val viewPager: BannerViewPager<Int>,
    val indicator: IndicatorView,
    val tvIndex: TextView,
    val tvTitle: TextView
) : ViewBinding {
    companion object {
        /**
         * The pager's item type Int is assumed, as findViewById cannot check generic arguments.
         */
        @JvmStatic
        fun bind(root: View) = ActivityGuidePermissionBinding(
            root, root.findViewById(R.id.btnClose), root.findViewById(R.id.btnNext), root.findViewById(R.id.viewPager),
            root.findViewById(R.id.indicator), root.findViewById(R.id.tvIndex), root.findViewById(R.id.tvTitle)
        )
    }
}
