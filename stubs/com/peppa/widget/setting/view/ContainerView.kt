// Stand-in for the vendor settings widget com.peppa.widget.setting (not served): lays out the groups' text and
// switch rows and passes their clicks to the listener. Its row models are in settingmodel/, its row view in rowbase/.
package com.peppa.widget.setting.view

import android.content.Context
import android.graphics.Typeface
import android.util.AttributeSet
import android.util.TypedValue
import android.view.View
import android.widget.LinearLayout
import androidx.core.content.ContextCompat
import rowbase.BaseRowView
import settingmodel.GroupDescriptor
import settingmodel.RowDescriptor
import settingmodel.SettingItemListener
import settingmodel.SwitchRowDescriptor

class ContainerView(context: Context, attrs: AttributeSet? = null) : LinearLayout(context, attrs) {
    var groups: ArrayList<GroupDescriptor> = ArrayList()
    var listener: SettingItemListener? = null
    private var itemHeight = 48
    private var dividerLeft = 0
    private var dividerRight = 0
    private var dividerColor = 0
    private var titleColor = 0
    private var rightTextColor = 0
    private var titleSize = 16
    private var titleStyle: Typeface? = null

    init {
        orientation = VERTICAL
    }

    fun setItemHeight(dp: Int) { itemHeight = dp }
    fun setDividerMarginLeft(dp: Int) { dividerLeft = dp }
    fun setDividerMarginRight(dp: Int) { dividerRight = dp }
    fun setDividerColor(colorRes: Int) { dividerColor = colorRes }
    fun setTitleColor(colorRes: Int) { titleColor = colorRes }
    fun setRightTextColor(colorRes: Int) { rightTextColor = colorRes }
    fun setTitleSize(sp: Int) { titleSize = sp }
    fun setTitleStyle(typeface: Typeface?) { titleStyle = typeface }

    // The groups here have no header and the rows no subtitle: these styles have nothing to apply to.
    fun setHeaderSize(sp: Int) {}
    fun setHeaderColor(colorRes: Int) {}
    fun setHeaderStyle(typeface: Typeface?) {}
    fun setSubTitleStyle(typeface: Typeface?) {}

    /** Lays out the rows of [groups]. */
    fun build() {
        removeAllViews()
        for (group in groups) {
            val box = LinearLayout(context)
            box.orientation = VERTICAL
            if (group.backgroundColor != 0) box.setBackgroundColor(ContextCompat.getColor(context, group.backgroundColor))
            if (group.showTopDivider) box.addView(divider())
            for ((i, row) in group.rows.withIndex()) {
                if (i > 0) box.addView(divider())
                box.addView(rowView(row), LayoutParams(LayoutParams.MATCH_PARENT, px(itemHeight)))
            }
            if (group.showBottomDivider) box.addView(divider())
            addView(box)
        }
    }

    fun findRow(id: Int): RowDescriptor? = groups.flatMap { it.rows }.firstOrNull { it.id == id }

    fun updateRow(id: Int, row: RowDescriptor) {
        findViewById<BaseRowView>(id)?.update(row)
    }

    private fun rowView(row: RowDescriptor) = BaseRowView(context, row).apply {
        setPadding(px(dividerLeft), 0, px(dividerRight), 0)
        titleView.setTextSize(TypedValue.COMPLEX_UNIT_SP, titleSize.toFloat())
        titleView.typeface = titleStyle
        if (titleColor != 0) titleView.setTextColor(ContextCompat.getColor(context, titleColor))
        if (rightTextColor != 0) rightView.setTextColor(ContextCompat.getColor(context, rightTextColor))
        setOnClickListener {
            val l = listener ?: return@setOnClickListener
            if (row is SwitchRowDescriptor) l.onSwitchChanged(row.id, row.checked) else l.onItemClick(row.id)
        }
    }

    private fun divider() = View(context).apply {
        if (dividerColor != 0) setBackgroundColor(ContextCompat.getColor(context, dividerColor))
        layoutParams = LayoutParams(LayoutParams.MATCH_PARENT, 1).apply { setMargins(px(dividerLeft), 0, px(dividerRight), 0) }
    }

    private fun px(dp: Int) = (dp * resources.displayMetrics.density).toInt()
}
