package databinding

import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.viewbinding.ViewBinding
import heartrate.heartratemonitor.heartrateapp.heartratetracker.ui.guide.GuideMeasureView

/** Views of activity_guide_measure. */
class ActivityGuideMeasureBinding(
    override val root: ConstraintLayout,
    val btnNext: TextView,
    val clRoot: ConstraintLayout,
    val guideMeasureView: GuideMeasureView,
    val tvTips: TextView,
    val tvTitle: TextView
) : ViewBinding
