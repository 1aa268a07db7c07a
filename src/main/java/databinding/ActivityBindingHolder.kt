/*
 * Gathers the splash screen's views into typed fields.
 */
package databinding

import android.view.View
import android.widget.ImageView
import androidx.core.widget.ContentLoadingProgressBar
import androidx.viewbinding.ViewBinding
import com.airbnb.lottie.LottieAnimationView
import com.honor.ctss.tjzj.R

/** Views of activity_splash. */
class ActivityBindingHolder(
    override val root: View,
    val ivTitle: ImageView,
    val lottieView: LottieAnimationView,
    val clPb: ContentLoadingProgressBar
) : ViewBinding {
    companion object {
        /**
         * Looks up each view by id under root; the root itself is kept as given.
         */
        @JvmStatic
        fun bind(root: View) = ActivityBindingHolder(
            root, root.findViewById(R.id.ivTitle), root.findViewById(R.id.lottieView), root.findViewById(R.id.clPb)
        )
    }
}
