/*
 * Gathers the general-settings screen's views; the two switches are typed as CompoundButton.
 */
package databinding

import android.view.View
import android.widget.CompoundButton
import android.widget.ImageView
import android.widget.TextView
import androidx.viewbinding.ViewBinding
import com.honor.ctss.tjzj.R

/** Views of activity_general_settings. */
class ActivityGeneralSettingsBinding(
    override val root: View,
    val itemBsTarget: View,
    val itemUnitSettings: View,
    val switchBtnAsk: CompoundButton,
    val switchBtn: CompoundButton,
    val tvSub: TextView,
    val tvOff: TextView,
    val ivBack: ImageView
) : ViewBinding {
    companion object {
        /**
         * Each field is found by id under root; itemBsTarget and itemUnitSettings stay plain
         * Views, so callers can only treat them as tappable rows.
         */
        @JvmStatic
        fun bind(root: View) = ActivityGeneralSettingsBinding(
            root, root.findViewById(R.id.itemBsTarget), root.findViewById(R.id.itemUnitSettings),
            root.findViewById(R.id.switchBtnAsk), root.findViewById(R.id.switchBtn), root.findViewById(R.id.tvSub),
            root.findViewById(R.id.tvOff), root.findViewById(R.id.ivBack)
        )
    }
}
