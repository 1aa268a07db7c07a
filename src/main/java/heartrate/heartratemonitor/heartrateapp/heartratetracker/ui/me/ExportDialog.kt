/*
 * Shows a dialog that can be dismissed by touching outside it, holding a two-column grid of four
 * export choices. Each choice is bound to a title string and an icon and gets a click action built
 * from the dialog and its item. onCreate sets the content view, configures equal grid spacing and
 * installs the adapter. The adapter's data is fixed when it is constructed, so the grid always
 * holds the same four entries.
 */
package heartrate.heartratemonitor.heartrateapp.heartratetracker.ui.me

import android.graphics.Paint
import android.os.Bundle
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.GridLayoutManager
import kotlin.lazy as lazyHolder
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.honor.ctss.tjzj.R
import com.tencent.shadow.core.runtime.ShadowActivity
import ext.click as onSingleClick
import model.ItemInfo
import android.app.Dialog as BaseDialog
import decoration.SpacingDecoration
import databinding.DialogExportBinding

class ExportDialog(val shadowActivity: ShadowActivity) : BaseDialog(shadowActivity) {

    /**
     * Inflated on first access with the dialog's layout inflater. setContentView in onCreate is
     * its first use.
     */
    val binding by lazyHolder {
        DialogExportBinding.inflate(layoutInflater)
    }


    override fun onCreate(bundle: Bundle?) {
        super.onCreate(bundle)
        setContentView(binding.root)
        this.setCanceledOnTouchOutside(true)
        // Two spans with the four fixed items give a two-by-two grid.
        binding.recycler.layoutManager = GridLayoutManager(context, 2)
        val margin = context.resources.getDimensionPixelOffset(R.dimen.dp_13)
        // equal spacing between grid cells, no divider color
        val decoration = SpacingDecoration(null)
        decoration.startSpacing = 0
        decoration.endSpacing = 0
        // Runs only when the decoration starts with a nonzero color. It resets the color to 0 and
        // makes sure a paint exists, creating an anti-aliased one if it is absent, then gives that
        // paint color 0.
        if (decoration.color != 0) {
            decoration.color = 0
            var paint = decoration.paint
            if (paint == null) {
                paint = Paint()
                decoration.paint = paint
                paint.isAntiAlias = true
            }
            paint.color = decoration.color
        }
        // The same dp_13 pixel offset is used between columns and between rows, with no edge
        // spacing.
        decoration.horizontalSpacing = margin
        decoration.verticalSpacing = margin
        decoration.edgeSpacing = 0
        binding.recycler.addItemDecoration(decoration)
        binding.recycler.adapter = ExportAdapter(shadowActivity)
        binding.ivClose.onSingleClick { dismiss() }
    }

    /**
     * The items are ItemInfo objects with types 0 to 3, created here rather than passed in by the
     * caller.
     */
    inner class ExportAdapter(activity: ShadowActivity) : BaseQuickAdapter<ItemInfo, BaseViewHolder>(
        R.layout.item_export_as_file,
        arrayOf(ItemInfo(0), ItemInfo(1), ItemInfo(2), ItemInfo(3)).toList()
    ) {

        override fun convert(holder: BaseViewHolder, item: ItemInfo) {
            // The type picks the title: 0 gives the app name, 1 blood pressure, 2 blood sugar, and
            // anything else, here type 3, weight and BMI.
            holder.getView<TextView>(R.id.name).text = when (item.type) {
                0 -> context.getString(R.string.app_name)
                1 -> context.getString(R.string.blood_pressure)
                2 -> context.getString(R.string.blood_sugar)
                else -> context.getString(R.string.weight_bmi)
            }

            holder.getView<ImageView>(R.id.icon).setImageResource(item.icon)
            // The whole row root is the click target. The action receives the outer dialog and
            // this row's item.
            holder.getView<View>(R.id.cl_root)
                .onSingleClick(action = ItemClick(this@ExportDialog, item))
        }
    }
}
