package heartrate.heartratemonitor.heartrateapp.heartratetracker.ui.guide

import androidx.activity.ComponentActivity
import androidx.constraintlayout.widget.ConstraintLayout
import com.honor.ctss.tjzj.R
import databinding.ActivityGuideMeasureBinding
import helpers.RootViewFinder
import strings.StringDecryptor
import viewutil.ViewFinder

class GuideMeasureBinder : (ComponentActivity) -> ActivityGuideMeasureBinding {
    override fun invoke(activity: ComponentActivity): ActivityGuideMeasureBinding {
        val root = RootViewFinder.find("", "", activity, activity)
        return ActivityGuideMeasureBinding(
            root as ConstraintLayout,
            ViewFinder.findChildView(root, R.id.btn_next) ?: throw NullPointerException(StringDecryptor.decode("", "") + root.resources.getResourceName(R.id.btn_next)),
            root as ConstraintLayout,
            ViewFinder.findChildView(root, R.id.guide_measure_view) ?: throw NullPointerException(StringDecryptor.decode("", "") + root.resources.getResourceName(R.id.guide_measure_view)),
            ViewFinder.findChildView(root, R.id.tv_tips) ?: throw NullPointerException(StringDecryptor.decode("", "") + root.resources.getResourceName(R.id.tv_tips)),
            ViewFinder.findChildView(root, R.id.tv_title) ?: throw NullPointerException(StringDecryptor.decode("", "") + root.resources.getResourceName(R.id.tv_title))
        )
    }
}
