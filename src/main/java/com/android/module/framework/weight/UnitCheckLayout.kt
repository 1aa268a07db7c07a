/*
 * Vertical two-option unit selector: labels come from a string array chosen by the unitMenus
 * attribute, and each option row gets a click listener built from the binding and this layout.
 * setCheckIndex sets the two checkboxes so exactly one is checked.
 */
package com.android.module.framework.weight

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.LinearLayout
import com.honor.ctss.tjzj.R
import databinding.UnitCheckLayoutBinding
import extension.FunctionClickListener
import views.UnitOneSelector
import views.UnitTwoSelector

class UnitCheckLayout(
    context: Context,
    attrs: AttributeSet?,
) :
    LinearLayout(context, attrs, 0) {

    private val binding = UnitCheckLayoutBinding.inflate(LayoutInflater.from(context), this)

    var onCheckClickListener: ((position: Int) -> Unit)? = null

    init {
        orientation = VERTICAL
        val typedArray = context.obtainStyledAttributes(attrs, R.styleable.UnitCheckLayout)
        // Falls back to R.array.unit_weight when the attribute is absent; the chosen array must
        // hold at least two strings, or reading units[1] throws.
        val menus = typedArray.getResourceId(R.styleable.UnitCheckLayout_unitMenus, R.array.unit_weight)
        typedArray.recycle()
        val units = resources.getStringArray(menus)
        binding.tvUnit1.apply {
            text = units[0]
        }
        binding.tvUnit2.apply {
            text = units[1]
        }
        binding.llUnit1.setOnClickListener(FunctionClickListener(UnitOneSelector(binding, this)))
        binding.llUnit2.setOnClickListener(FunctionClickListener(UnitTwoSelector(binding, this)))
    }

    /**
     * Index 0 checks the first option; any other value, including negative ones, checks the
     * second.
     */
    fun setCheckIndex(index: Int) {
        binding.cbUnit1.isChecked = index == 0
        binding.cbUnit2.isChecked = index != 0
    }
}
