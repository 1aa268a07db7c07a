/*
 * Gathers the main screen's bottom bar, measure button and container.
 */
package databinding

import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import androidx.viewbinding.ViewBinding
import com.honor.ctss.tjzj.R
import heartrate.heartratemonitor.heartrateapp.heartratetracker.view.RestoreListenerBottomView

/** Views of activity_main. */
class ActivityMainBinding(
    override val root: View,
    val navView: RestoreListenerBottomView,
    val ivMeasure: ImageView,
    val flContainer: FrameLayout
) : ViewBinding {
    companion object {
        /**
         * nav_view is the bottom bar's id, read into navView.
         */
        @JvmStatic
        fun bind(root: View) = ActivityMainBinding(
            root, root.findViewById(R.id.nav_view), root.findViewById(R.id.ivMeasure), root.findViewById(R.id.flContainer)
        )
    }
}
