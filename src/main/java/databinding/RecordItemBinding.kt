package databinding

import android.view.View
import android.widget.FrameLayout
import android.widget.TextView
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import com.kproduce.roundcorners.RoundView

/** Views of layout_history (a heart-rate row). */
class RecordItemBinding(
    val root: ConstraintLayout,
    val flNotes: FrameLayout,
    val guideline: View,
    val indicator: RoundView,
    val ivHeart: AppCompatImageView,
    val rvNotes: RecyclerView,
    val tvBpm: TextView,
    val tvBpmValue: AppCompatTextView,
    val tvNotes: TextView,
    val tvState: TextView,
    val tvStatus: TextView,
    val tvTime: TextView
)
