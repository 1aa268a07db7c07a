/*
 * Finds the title, subtitle and indicator of one inflated item_bpm_interval row by id, so each
 * row's views are looked up once when it is bound.
 */
package databinding

import android.view.View
import android.widget.TextView
import com.honor.ctss.tjzj.R

/** Views of item_bpm_interval. */
class ItemBpmIntervalBinding(val root: View, val title: TextView, val subtitle: TextView, val indicator: View) {
    companion object {
        @JvmStatic
        fun bind(root: View) = ItemBpmIntervalBinding(
            root, root.findViewById(R.id.tv_title), root.findViewById(R.id.tv_subtitle), root.findViewById(R.id.indicator)
        )
    }
}
