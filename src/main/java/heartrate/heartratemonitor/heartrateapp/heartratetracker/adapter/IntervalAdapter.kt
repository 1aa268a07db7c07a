/*
 * Binds each list item into an item_bpm_interval row and styles it by its selected flag. Selected
 * rows get the text_3d5066 colour and the medium font on both title and subtitle. Other rows get
 * text_8ea1b9 and the regular font. Then the indicator takes the item's colour and the texts are
 * filled in.
 */
package heartrate.heartratemonitor.heartrateapp.heartratetracker.adapter

import androidx.core.content.ContextCompat
import androidx.core.content.res.ResourcesCompat
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.honor.ctss.tjzj.R
import databinding.ItemBpmIntervalBinding
import model.IntervalItem

class IntervalAdapter : BaseQuickAdapter<Any, BaseViewHolder>(R.layout.item_bpm_interval) {

    public override fun convert(holder: BaseViewHolder, item: Any?) {
        // A null item skips binding. A non-null item that is not an IntervalItem makes this cast
        // throw ClassCastException.
        val interval = item as IntervalItem?
        if (interval != null) {
            // Both branches set colour and typeface, so a recycled row never keeps the previous
            // item's styling.
            val binding = ItemBpmIntervalBinding.bind(holder.itemView)
            if (interval.selected) {
                val selectedColor = ContextCompat.getColor(mContext, R.color.text_3d5066)
                binding.title.setTextColor(selectedColor)
                binding.subtitle.setTextColor(selectedColor)
                val medium = ResourcesCompat.getFont(mContext, R.font.font_medium)
                binding.title.setTypeface(medium)
                binding.subtitle.setTypeface(medium)
            } else {
                val unselectedColor = ContextCompat.getColor(mContext, R.color.text_8ea1b9)
                binding.title.setTextColor(unselectedColor)
                binding.subtitle.setTextColor(unselectedColor)
                val regular = ResourcesCompat.getFont(mContext, R.font.font_regular)
                binding.title.setTypeface(regular)
                binding.subtitle.setTypeface(regular)
            }
            binding.indicator.setBackgroundColor(interval.color)
            binding.title.text = interval.title
            // The title view is marked selected on every bind, whatever interval.selected holds.
            binding.title.setSelected(true)
            binding.subtitle.text = interval.subtitle
        }
    }
}
