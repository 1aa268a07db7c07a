package databinding

import android.view.View
import android.widget.ImageView
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding
import com.kproduce.roundcorners.RoundTextView

/** Views of activity_edit_target_range, in the order EditTargetRangeActivity passes them. */
class EditTargetRangeBinding(
    override val root: ConstraintLayout,
    val helpIcon: AppCompatImageView,
    helpDoctorIcon: AppCompatImageView,
    triangleIcon: AppCompatImageView,
    helpDesText: AppCompatTextView,
    iKnowButton: RoundTextView,
    rangeText: AppCompatTextView,
    val unitText: AppCompatTextView,
    val helpLayout: ConstraintLayout,
    helpContent: ConstraintLayout,
    rootLayout: ConstraintLayout,
    topBar: ConstraintLayout,
    val closeIcon: ImageView,
    val rangeList: RecyclerView,
    dialogBg: View
) : ViewBinding
