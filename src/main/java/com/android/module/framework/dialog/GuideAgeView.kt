/*
 * Guide step that lets the user pick an age from 2 to 110 on a picker wheel. The constructor fills
 * the picker with one label per age and preselects the stored BPSettings.age, or 35 when none is
 * stored. next() writes the wheel's current value back to BPSettings.age. setSelectAge moves the
 * wheel without saving, and the change listener receives this view.
 */
package com.android.module.framework.dialog

import android.content.Context
import android.util.AttributeSet
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.res.ResourcesCompat
import com.honor.ctss.tjzj.R
import settings.BPSettings
import settings.GuideStep
import databinding.GuideAgeBinding
import listeners.AgeValueChangedListener

class GuideAgeView(context: Context, attrs: AttributeSet?) :
    ConstraintLayout(context, attrs), GuideStep {
    @JvmField
    val binding: GuideAgeBinding
    @JvmField
    var selectedWhenClick = false

    init {
        inflate(context, R.layout.layout_guide_result_2, this)
        binding = GuideAgeBinding.bind(this)
        binding.apply {
            pickerView.setContentNormalTextTypeface(ResourcesCompat.getFont(context, R.font.font_regular))
            pickerView.setContentSelectedTextTypeface(ResourcesCompat.getFont(context, R.font.font_bold))
            val ages: MutableList<String> = ArrayList()
            // Labels are built in step with the range, so index i - MIN_AGE shows age i; for
            // example, value 35 maps to index 33 with the text "35".
            for (i in MIN_AGE..MAX_AGE) {
                ages.add(i.toString())
            }
            val values = ages.toTypedArray()
            pickerView.setDisplayedValues(values)
            pickerView.setMinValue(MIN_AGE)
            pickerView.setMaxValue(MAX_AGE)
            // A stored age of 0 or less counts as unset and falls back to 35; any positive stored
            // age is passed to the picker unchanged.
            pickerView.value = if (BPSettings.age > 0) BPSettings.age else DEFAULT_AGE
            pickerView.setOnValueChangedListener(AgeValueChangedListener(this@GuideAgeView))
        }
    }

    private val selected: Int
        get() = binding.pickerView.value

    /**
     * Nothing is saved until next() runs; scrolling the wheel changes only the picker.
     */
    override fun next() {
        BPSettings.age = selected
    }

    fun setSelectAge(age: Int) {
        // Uses the same fallback as the constructor: an age of 0 or less, such as UNSET_VALUE,
        // selects 35.
        binding.pickerView.value = if (age > 0) age else DEFAULT_AGE
    }

    companion object {
        const val UNSET_VALUE = 0
        private const val DEFAULT_AGE = 35
        private const val MIN_AGE = 2
        private const val MAX_AGE = 110
    }
}
