/*
 * Handles taps on the two unit checkboxes. Each handler checks its own box, unchecks the other,
 * and passes its index, 0 or 1, to the layout's listener.
 */
package views

import android.view.View
import com.android.module.framework.weight.UnitCheckLayout
import databinding.UnitCheckLayoutBinding

/** A tap on the first unit of a [UnitCheckLayout]: checks it and tells the layout's listener. */
class UnitOneSelector(private val binding: UnitCheckLayoutBinding, private val layout: UnitCheckLayout) : (View) -> Unit {
    override fun invoke(view: View) = select(binding, layout, 0)
}

/** A tap on the second unit of a [UnitCheckLayout]. */
class UnitTwoSelector(private val binding: UnitCheckLayoutBinding, private val layout: UnitCheckLayout) : (View) -> Unit {
    override fun invoke(view: View) = select(binding, layout, 1)
}

/**
 * Both boxes are set on every tap, so only one stays checked even if both were checked before.
 */
private fun select(binding: UnitCheckLayoutBinding, layout: UnitCheckLayout, index: Int) {
    binding.cbUnit1.isChecked = index == 0
    binding.cbUnit2.isChecked = index == 1
    layout.onCheckClickListener?.invoke(index)
}
