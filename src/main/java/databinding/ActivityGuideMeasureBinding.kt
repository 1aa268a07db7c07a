package databinding

import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import heartrate.heartratemonitor.heartrateapp.heartratetracker.ui.guide.GuideMeasureView

/** Views of activity_guide_measure. */
class ActivityGuideMeasureBinding(
    val root: ConstraintLayout,
    val btnNext: TextView,
    val clRoot: ConstraintLayout,
    val guideMeasureView: GuideMeasureView,
    val tvTips: TextView,
    val tvTitle: TextView
)
