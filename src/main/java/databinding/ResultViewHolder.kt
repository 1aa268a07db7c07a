/*
 * Looks up every view of the result screen by id once, in field initializers that run when the
 * holder is built, so the root passed in must already hold the full activity_result layout. The
 * fields follow the screen from top to bottom: the toolbar, the bpm entry, the zone card and
 * interval list, the age, gender, state and time rows, notes, knowledge articles, the medical
 * disclaimer views, and the delete, discard and save buttons. bind only wraps the constructor and
 * adds no checks.
 */
package databinding

import android.view.View
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView
import androidx.cardview.widget.CardView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.widget.NestedScrollView
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding
import com.android.module.framework.weight.ResultKnowledgeView
import com.honor.ctss.tjzj.R
import heartrate.heartratemonitor.heartrateapp.heartratetracker.view.ResultSliceView
import heartrate.heartratemonitor.heartrateapp.heartratetracker.view.UnderLineEditTextContainer

/** Views of activity_result. */
class ResultViewHolder(override val root: View) : ViewBinding {
    val ivBack: ImageView = root.findViewById(R.id.iv_back)
    val tvTitle: TextView = root.findViewById(R.id.tv_title)
    val scrollView: NestedScrollView = root.findViewById(R.id.sv_content)
    val contentLayout: ConstraintLayout = root.findViewById(R.id.cl_content)
    val bpmLayout: View = root.findViewById(R.id.bpm_layout)
    val bpmContainer: UnderLineEditTextContainer = root.findViewById(R.id.et_bpm_container)
    /**
     * The bpm value is typed into this field inside bpmContainer, not into the container itself.
     */
    val etBpm: EditText = root.findViewById(R.id.et_bpm_value)
    val ivEdit: ImageView = root.findViewById(R.id.iv_edit)
    val groupInterval: View = root.findViewById(R.id.group_interval)
    /**
     * tvZone is the tv_result view. Field names and ids differ here and further down, so match
     * fields to the layout by id.
     */
    val tvZone: TextView = root.findViewById(R.id.tv_result)
    val cardView: CardView = root.findViewById(R.id.card_resultdesc)
    val sliceView: ResultSliceView = root.findViewById(R.id.resultView)
    val ivExpand: ImageView = root.findViewById(R.id.iv_result_control)
    val rvInterval: RecyclerView = root.findViewById(R.id.rv_interval)
    val groupInfo: View = root.findViewById(R.id.group_info)
    val layoutAge: View = root.findViewById(R.id.ll_age)
    val tvAge: TextView = root.findViewById(R.id.et_age)
    val tvGender: TextView = root.findViewById(R.id.tv_gender)
    val tvState: TextView = root.findViewById(R.id.tv_state)
    val layoutTime: View = root.findViewById(R.id.ll_time)
    val tvTime: TextView = root.findViewById(R.id.tv_last_update_time)
    /**
     * ivTimeArrow is the iv_edit_time view, next to the time row.
     */
    val ivTimeArrow: ImageView = root.findViewById(R.id.iv_edit_time)
    val layoutNotes: View = root.findViewById(R.id.notePlaceholder)
    val tvNotesEmpty: TextView = root.findViewById(R.id.tv_notes)
    val rvNotes: RecyclerView = root.findViewById(R.id.rv_notes)
    val knowledgeView: ResultKnowledgeView = root.findViewById(R.id.resultKnowledgeview)
    /**
     * bannerLayout, layerExtra and tvExtraLink are the cl_, layer_ and tv_medical_disclaimer
     * views.
     */
    val bannerLayout: View = root.findViewById(R.id.cl_medical_disclaimer)
    val layerExtra: View = root.findViewById(R.id.layer_medical_disclaimer)
    val tvExtraLink: TextView = root.findViewById(R.id.tv_medical_disclaimer)
    /**
     * layerBottom is the layer_save view.
     */
    val layerBottom: View = root.findViewById(R.id.layer_save)
    val tvDelete: TextView = root.findViewById(R.id.btn_delete)
    val tvDiscard: TextView = root.findViewById(R.id.btn_discard)
    val tvSave: TextView = root.findViewById(R.id.btn_save)

    companion object {
        @JvmStatic
        fun bind(root: View) = ResultViewHolder(root)
    }
}
