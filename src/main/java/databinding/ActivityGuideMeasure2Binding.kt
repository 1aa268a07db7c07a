package databinding

import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.constraintlayout.helper.widget.Layer
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.viewbinding.ViewBinding
import heartrate.heartratemonitor.heartrateapp.heartratetracker.ui.guide.GuideMeasureView2

/** Views of activity_guide_measure2. */
class ActivityGuideMeasure2Binding(
    override val root: ConstraintLayout,
    val btnNext: TextView,
    val clRoot: ConstraintLayout,
    val guideMeasureView: GuideMeasureView2,
    val ivClose: ImageView,
    val layerClose: Layer,
    val llPlace: LinearLayout,
    val tvPlace: TextView,
    val tvTitle: TextView
) : ViewBinding
