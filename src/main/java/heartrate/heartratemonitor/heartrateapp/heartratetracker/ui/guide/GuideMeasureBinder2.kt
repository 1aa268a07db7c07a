package heartrate.heartratemonitor.heartrateapp.heartratetracker.ui.guide

import androidx.activity.ComponentActivity
import androidx.constraintlayout.widget.ConstraintLayout
import com.honor.ctss.tjzj.R
import databinding.ActivityGuideMeasure2Binding
import helpers.RootViewFinder
import strings.StringDecryptor
import viewutil.ViewFinder

class GuideMeasureBinder2 : (ComponentActivity) -> ActivityGuideMeasure2Binding{
    override fun invoke(activity: ComponentActivity): ActivityGuideMeasure2Binding {
        val root = RootViewFinder.find("", "", activity, activity)
        return ActivityGuideMeasure2Binding(
            root as ConstraintLayout,
            ViewFinder.findChildView(root, R.id.btn_next) ?: throw NullPointerException(StringDecryptor.decode("", "") + root.resources.getResourceName(R.id.btn_next)),
            root as ConstraintLayout,
            ViewFinder.findChildView(root, R.id.guide_measure_view) ?: throw NullPointerException(StringDecryptor.decode("", "") + root.resources.getResourceName(R.id.guide_measure_view)),
            ViewFinder.findChildView(root, R.id.iv_close) ?: throw NullPointerException(StringDecryptor.decode("", "") + root.resources.getResourceName(R.id.iv_close)),
            ViewFinder.findChildView(root, R.id.layer_close) ?: throw NullPointerException(StringDecryptor.decode("", "") + root.resources.getResourceName(R.id.layer_close)),
            ViewFinder.findChildView(root, R.id.ll_place) ?: throw NullPointerException(StringDecryptor.decode("", "") + root.resources.getResourceName(R.id.ll_place)),
            ViewFinder.findChildView(root, R.id.tv_place) ?: throw NullPointerException(StringDecryptor.decode("", "") + root.resources.getResourceName(R.id.tv_place)),
            ViewFinder.findChildView(root, R.id.tv_title) ?: throw NullPointerException(StringDecryptor.decode("", "") + root.resources.getResourceName(R.id.tv_title))
        )
    }
}
