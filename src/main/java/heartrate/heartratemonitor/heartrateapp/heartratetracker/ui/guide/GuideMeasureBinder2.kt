/*
 * Builds an ActivityGuideMeasure2Binding for GuideMeasureActivity2's viewBinding delegate. It
 * finds the activity's root view and looks up seven children by id: btn_next, guide_measure_view,
 * iv_close, layer_close, ll_place, tv_place and tv_title. When a lookup returns null, it throws
 * NullPointerException with a decoded prefix plus the missing id's resource name, so the binding
 * is never built partly empty.
 */
package heartrate.heartratemonitor.heartrateapp.heartratetracker.ui.guide

import androidx.activity.ComponentActivity
import androidx.constraintlayout.widget.ConstraintLayout
import com.honor.ctss.tjzj.R
import databinding.ActivityGuideMeasure2Binding
import helpers.ViewBindingHelper
import strings.StringDecryptor
import views.ViewLookup

class GuideMeasureBinder2 : (ComponentActivity) -> ActivityGuideMeasure2Binding{
    override fun invoke(activity: ComponentActivity): ActivityGuideMeasure2Binding {
        // The root is cast to ConstraintLayout for both of its constructor slots, so a root of
        // another type throws ClassCastException. The arguments must stay in the binding
        // constructor's order.
        val root = ViewBindingHelper.findRootView("", "", activity, activity)
        return ActivityGuideMeasure2Binding(
            root as ConstraintLayout,
            ViewLookup.findChildViewById(root, R.id.btn_next) ?: throw NullPointerException(StringDecryptor.decode("", "") + root.resources.getResourceName(R.id.btn_next)),
            root as ConstraintLayout,
            ViewLookup.findChildViewById(root, R.id.guide_measure_view) ?: throw NullPointerException(StringDecryptor.decode("", "") + root.resources.getResourceName(R.id.guide_measure_view)),
            ViewLookup.findChildViewById(root, R.id.iv_close) ?: throw NullPointerException(StringDecryptor.decode("", "") + root.resources.getResourceName(R.id.iv_close)),
            ViewLookup.findChildViewById(root, R.id.layer_close) ?: throw NullPointerException(StringDecryptor.decode("", "") + root.resources.getResourceName(R.id.layer_close)),
            ViewLookup.findChildViewById(root, R.id.ll_place) ?: throw NullPointerException(StringDecryptor.decode("", "") + root.resources.getResourceName(R.id.ll_place)),
            ViewLookup.findChildViewById(root, R.id.tv_place) ?: throw NullPointerException(StringDecryptor.decode("", "") + root.resources.getResourceName(R.id.tv_place)),
            ViewLookup.findChildViewById(root, R.id.tv_title) ?: throw NullPointerException(StringDecryptor.decode("", "") + root.resources.getResourceName(R.id.tv_title))
        )
    }
}
