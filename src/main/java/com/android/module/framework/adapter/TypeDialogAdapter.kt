/*
 * Lists every StageType value in declaration order. Each row gets a round icon tinted with that
 * stage's color, plus its type and range text. isEnglish picks the item layout, and it also picks
 * English-locale strings when the system language is not English. collapsed hides some layout
 * views and makes the root of each row a child-click target.
 */
package com.android.module.framework.adapter

import android.content.Context
import android.widget.ImageView
import android.widget.TextView
import androidx.core.content.res.ResourcesCompat
import androidx.core.graphics.drawable.DrawableCompat
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.honor.ctss.tjzj.R
import model.StageType
import text.LocaleTextHelper
import helper.SystemUtils
import java.util.Locale

class TypeDialogAdapter(
    val context: Context,
    val collapsed: Boolean = false,
    val isEnglish: Boolean = false
) : BaseQuickAdapter<StageType,BaseViewHolder>(if(isEnglish) R.layout.item_type_en else R.layout.item_type, StageType.values().toMutableList()) {
    override fun convert(holder: BaseViewHolder, item: StageType?) {
        item?.let {
            val ivStatusColor = holder.getView<ImageView>(R.id.iv_round)

            // This when covers all six stage values, and each value maps to its own color.
            val colorRes = when(it) {
                StageType.UNDER -> R.color.stage_blue
                StageType.NORMAL -> R.color.stage_green
                StageType.OVER -> R.color.stage_yellow
                StageType.ONE -> R.color.stage_orange_1
                StageType.TWO -> R.color.stage_orange_2
                StageType.THREE -> R.color.stage_red
            }

            // The tint is applied to a new drawable instance that has been mutated. Without
            // mutate, the tint could change other users of the shared stage_round drawable state.
            ivStatusColor.setImageDrawable(context.resources.getDrawable(
                R.drawable.stage_round, null
            )?.let { drawable ->
                DrawableCompat.wrap(drawable.constantState?.newDrawable() ?: drawable).mutate().apply {
                    setTint(ResourcesCompat.getColor(context.resources, colorRes, null))
                }
            })

            // With isEnglish set on a system that is not English, both texts are read in the "en"
            // locale. Otherwise they come from the context's current locale.
            if(isEnglish && !SystemUtils.isSystemEnglish()){
                holder.getView<TextView>(R.id.tv_type).text=LocaleTextHelper.getLocalizedString(Locale("en"),it.typeRes,context)
                holder.getView<TextView>(R.id.tv_range).text=LocaleTextHelper.getLocalizedString(Locale("en"),it.rangeRes,context)
            }else{
                holder.getView<TextView>(R.id.tv_type).text=context.getString(it.typeRes)
                // getText keeps any styling defined in the range resource.
                holder.getView<TextView>(R.id.tv_range).text=context.getText(it.rangeRes)
            }

            // When collapsed is set, the s_start, s_end and iv_chevron views are hidden, and taps
            // on cl_root go to the adapter's child-click listener.
            if(collapsed){
                holder.setGone(R.id.s_start, false)
                holder.setGone(R.id.s_end, false)
                holder.setGone(R.id.iv_chevron, false)
                holder.addOnClickListener(R.id.cl_root)
            }
        }
    }
}
