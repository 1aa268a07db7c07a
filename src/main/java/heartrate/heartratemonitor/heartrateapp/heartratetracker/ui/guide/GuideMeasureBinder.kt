/*
 * Builds an ActivityGuideMeasureBinding for the viewBinding delegate. It finds the activity's root
 * view, then looks up btn_next, guide_measure_view, tv_tips and tv_title by id. A missing child
 * throws NullPointerException with a decoded prefix plus the resource name.
 */
package heartrate.heartratemonitor.heartrateapp.heartratetracker.ui.guide

import androidx.activity.ComponentActivity
import androidx.constraintlayout.widget.ConstraintLayout
import com.honor.ctss.tjzj.R
import databinding.ActivityGuideMeasureBinding
import helpers.ViewBindingHelper
import strings.StringDecryptor
import views.ViewLookup

class GuideMeasureBinder : (ComponentActivity) -> ActivityGuideMeasureBinding {
    override fun invoke(activity: ComponentActivity): ActivityGuideMeasureBinding {
        // The root is cast to ConstraintLayout and passed twice. A root of another type throws
        // ClassCastException, and the argument order must match the binding's constructor.
        val root = ViewBindingHelper.findRootView("", "", activity, activity)
        return ActivityGuideMeasureBinding(
            root as ConstraintLayout,
            ViewLookup.findChildViewById(root, R.id.btn_next) ?: throw NullPointerException(StringDecryptor.decode("", "") + root.resources.getResourceName(R.id.btn_next)),
            root as ConstraintLayout,
            ViewLookup.findChildViewById(root, R.id.guide_measure_view) ?: throw NullPointerException(StringDecryptor.decode("", "") + root.resources.getResourceName(R.id.guide_measure_view)),
            ViewLookup.findChildViewById(root, R.id.tv_tips) ?: throw NullPointerException(StringDecryptor.decode("", "") + root.resources.getResourceName(R.id.tv_tips)),
            ViewLookup.findChildViewById(root, R.id.tv_title) ?: throw NullPointerException(StringDecryptor.decode("", "") + root.resources.getResourceName(R.id.tv_title))
        )
    }
}
