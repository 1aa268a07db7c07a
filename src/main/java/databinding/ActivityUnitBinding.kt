package databinding

import android.widget.TextView
import androidx.appcompat.widget.AppCompatImageView
import androidx.cardview.widget.CardView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.viewbinding.ViewBinding
import com.android.module.framework.weight.UnitCheckLayout

/** Views of activity_unit, in the order UnitActivity passes them. */
class ActivityUnitBinding(
    override val root: ConstraintLayout,
    val bsCheckLayout: UnitCheckLayout,
    cardBs: CardView,
    cardHeight: CardView,
    cardWeight: CardView,
    val heightCheckLayout: UnitCheckLayout,
    val ivBack: AppCompatImageView,
    tvBsTitle: TextView,
    tvHeightTitle: TextView,
    tvTitle: TextView,
    tvWeightTitle: TextView,
    val weightCheckLayout: UnitCheckLayout
) : ViewBinding
