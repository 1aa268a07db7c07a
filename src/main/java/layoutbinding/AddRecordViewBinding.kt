/*
 * A hand-written view binding for the add-record screen. The constructor looks up every child view
 * by id once, so from then on each property is a direct reference. All lookups run at
 * construction, so root must already hold the inflated layout. Because the properties are non-null
 * types, an id missing from that layout, or a view of another type, makes the construction fail
 * instead of leaving a null field behind.
 */
package layoutbinding

import android.view.View
import android.widget.TextView
import androidx.core.widget.NestedScrollView
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding
import com.android.module.bp.views.StageRangeView
import com.android.module.bp.views.picker.RecordPickerView
import com.android.module.framework.weight.ResultKnowledgeView
import com.honor.ctss.tjzj.R

/** Views of activity_add_bprecord. */
class AddRecordViewBinding(override val root: View) : ViewBinding {
    val btnSave: TextView = root.findViewById(R.id.btnSave)
    val tvTitle: TextView = root.findViewById(R.id.tvTitle)
    val btnDelete: TextView = root.findViewById(R.id.btnDelete)
    val tvGender: TextView = root.findViewById(R.id.tvGender)
    val etAge: TextView = root.findViewById(R.id.etAge)
    val tvLastUpdateTime: TextView = root.findViewById(R.id.tvLastUpdateTime)
    val notePlaceholder: View = root.findViewById(R.id.notePlaceholder)
    val ivEdit: View = root.findViewById(R.id.ivEdit)
    val llAge: View = root.findViewById(R.id.llAge)
    val resultKnowLedgeView: ResultKnowledgeView = root.findViewById(R.id.resultKnowLedgeView)
    val nsScrollview: NestedScrollView = root.findViewById(R.id.nsScrollview)
    val rpv: RecordPickerView = root.findViewById(R.id.rpv)
    val tvResult: TextView = root.findViewById(R.id.tvResult)
    val tvStageName: TextView = root.findViewById(R.id.tvStageName)
    val tvStageContent: TextView = root.findViewById(R.id.tvStageContent)
    val rvStage: RecyclerView = root.findViewById(R.id.rvStage)
    val clStageRange: StageRangeView = root.findViewById(R.id.clStageRange)
    val tvNotes: TextView = root.findViewById(R.id.tvNotes)
    val rvNotes: RecyclerView = root.findViewById(R.id.rvNotes)

    companion object {
        // Does the same as the constructor; JvmStatic lets Java code call
        // AddRecordViewBinding.bind(root) as it would on a generated binding.
        @JvmStatic
        fun bind(root: View) = AddRecordViewBinding(root)
    }
}
