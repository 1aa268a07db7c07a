/*
 * Shows three wheel pickers for a blood-pressure record: systolic and diastolic on the labels 20
 * to 300, pulse on 40 to 220. Each picker holds zero-based indices, and a label array maps index i
 * back to a reading, so systolic 120 sits at index 100. The constructor inflates the layout and
 * sets fonts. setValueChangeListener then attaches one listener to all three pickers and, only
 * after that, loads the record through setDisplayData and setupPicker.
 */
package com.android.module.bp.views.picker

import android.content.Context
import android.content.res.ColorStateList
import android.graphics.Typeface
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.LinearLayout
import androidx.annotation.ColorInt
import androidx.annotation.ColorRes
import com.honor.ctss.tjzj.R
import com.peppa.widget.picker.NumberPickerView
import androidx.core.content.ContextCompat
import androidx.core.content.res.ResourcesCompat
import androidx.core.graphics.ColorUtils
import databinding.LayoutDataPickerBinding
import observers.ListenerViewLayoutListener
import bpmodel.BPRecord
import strings.StringDecryptor

class RecordPickerView @JvmOverloads constructor(
   context: Context,
   attrs: AttributeSet
) : LinearLayout(context, attrs, 0) {

   private val binding: LayoutDataPickerBinding

   /**
    * The 281 primary labels cover 20 through 300 (20 + 280), and the 181 pulse labels cover 40
    * through 220 (40 + 180).
    */
   private val primaryRangeSize = 281
   private val secondaryRangeSize = 181
   private val rangeStart = 20
   private val pulseRangeStart = 40

   /**
    * Index i holds the text of rangeStart + i, and the systolic and diastolic pickers share this
    * one array.
    */
   private val primaryLabels = Array(primaryRangeSize) { (rangeStart + it).toString() }
   private val secondaryLabels = Array(secondaryRangeSize) { (pulseRangeStart + it).toString() }

   init {
      // Inflated with attachToRoot false and then added by hand, so the binding wraps that child
      // view rather than this LinearLayout.
      val view = LayoutInflater.from(context).inflate(R.layout.layout_data_picker, this, false)
      addView(view)
      binding = LayoutDataPickerBinding.bind(view)

      viewTreeObserver?.addOnGlobalLayoutListener(ListenerViewLayoutListener(this))

      val typefaceRegular: Typeface =
         Typeface.create(ResourcesCompat.getFont(context, R.font.font_regular), Typeface.NORMAL)
      val typefaceBold: Typeface =
         Typeface.create(ResourcesCompat.getFont(context, R.font.font_bold), Typeface.NORMAL)

      binding.npvSystolic.setContentNormalTextTypeface(typefaceRegular)
      binding.npvSystolic.setContentSelectedTextTypeface(typefaceBold)

      binding.npvDiastolic.setContentNormalTextTypeface(typefaceRegular)
      binding.npvDiastolic.setContentSelectedTextTypeface(typefaceBold)

      binding.npvPulse.setContentNormalTextTypeface(typefaceRegular)
      binding.npvPulse.setContentSelectedTextTypeface(typefaceBold)
   }

   /**
    * Turns each reading into an index by subtracting its range start, so diastolic 80 becomes 60
    * and pulse 72 becomes 32. If any of the three calls throws, every picker is reset to index 0,
    * including those already set, which shows 20, 20 and 40. The stack trace is then printed.
    */
   private fun setDisplayData(recordData: BPRecord) {
      try {
         setupPicker(
            view = this,
            picker = binding.npvSystolic,
            displayedValue = recordData.systolic - rangeStart,
            minValue = 0,
            maxValue = primaryRangeSize - 1,
            displayedValues = primaryLabels
         )
         setupPicker(
            view = this,
            picker = binding.npvDiastolic,
            displayedValue = recordData.diastolic - rangeStart,
            minValue = 0,
            maxValue = primaryRangeSize - 1,
            displayedValues = primaryLabels
         )
         setupPicker(
            view = this,
            picker = binding.npvPulse,
            displayedValue = recordData.pulse - pulseRangeStart,
            minValue = 0,
            maxValue = secondaryRangeSize - 1,
            displayedValues = secondaryLabels
         )
      } catch (e: Exception) {
         // 兜底
         setupPicker(
            view = this,
            picker = binding.npvSystolic,
            displayedValue = 0,
            minValue = 0,
            maxValue = primaryRangeSize - 1,
            displayedValues = primaryLabels
         )
         setupPicker(
            view = this,
            picker = binding.npvDiastolic,
            displayedValue = 0,
            minValue = 0,
            maxValue = primaryRangeSize - 1,
            displayedValues = primaryLabels
         )
         setupPicker(
            view = this,
            picker = binding.npvPulse,
            displayedValue = 0,
            minValue = 0,
            maxValue = secondaryRangeSize - 1,
            displayedValues = secondaryLabels
         )

         e.printStackTrace()
      }
   }

   companion object {
      const val ZERO_VALUE = 0

      /**
       * 按范围增减调整 displayedValues 与 maxValue 的设置顺序，然后选中目标值
       */
      private fun setupPicker(
         view: RecordPickerView,
         picker: NumberPickerView,
         displayedValue: Int,
         minValue: Int,
         maxValue: Int,
         displayedValues: Array<String>?,
         ignoreWrap: Boolean = false,
         isAttachedToWindow: Boolean = false
      ) {
         // The labels must be present, non-empty and at least as many as the value range, so min 0
         // and max 280 need 281 labels.
         require(displayedValues != null) { StringDecryptor.decrypt("", "") }
         require(displayedValues.isNotEmpty()) { StringDecryptor.decrypt("", "") }
         val pickerValueCount = maxValue - minValue + 1
         require(pickerValueCount <= displayedValues.size) { StringDecryptor.decrypt("", "") }

         // The old range size and the current value are read before any setter runs, because they
         // decide the setter order and the scroll start.
         val originPickerValueCount = picker.maxValue - picker.minValue + 1
         val originPickerFirstData = picker.value

         picker.setMinValue(minValue)
         // When the range grows, the larger label array goes in before the new max. When it
         // shrinks or stays the same, the max drops first. Either way, the range never outgrows
         // the labels the picker holds between the two calls.
         if (pickerValueCount > originPickerValueCount) {
            picker.setDisplayedValues(displayedValues)
            picker.setMaxValue(maxValue)
         } else {
            picker.setMaxValue(maxValue)
            picker.setDisplayedValues(displayedValues)
         }
         // Every call in this class leaves isAttachedToWindow false, so the value is set at once.
         // The scroll branch would start from the old value, raised to minValue if it lies below
         // it.
         if (isAttachedToWindow) {
            picker.smoothScrollToValue(
               if (originPickerFirstData >= minValue) originPickerFirstData else minValue,
               displayedValue,
               ignoreWrap
            )
         } else {
            picker.value = displayedValue
         }
      }
   }

   fun setValueChangeListener(
      recordData: BPRecord,
      listener: NumberPickerView.OnValueChangeListener
   ) {
      // The listener receives indices, not readings: systolic index 100 means 120, and pulse index
      // 32 means 72.
      binding.npvSystolic.setOnValueChangedListener(listener)
      binding.npvDiastolic.setOnValueChangedListener(listener)
      binding.npvPulse.setOnValueChangedListener(listener)
      setDisplayData(recordData)
   }

   fun setSelectTextColor(blackText: Boolean) {
      @ColorRes val colorId = if (blackText) R.color.black else R.color.white
      binding.npvSystolic.setSelectedTextColor(ContextCompat.getColor(context, colorId))
      binding.npvDiastolic.setSelectedTextColor(ContextCompat.getColor(context, colorId))
      binding.npvPulse.setSelectedTextColor(ContextCompat.getColor(context, colorId))
   }

   @JvmOverloads
    fun setSelectedColor(@ColorInt color: Int) {
      // Alpha 25 out of 255 gives the background a faint tint, roughly 10 percent, of the same
      // color the selected text gets.
      binding.bgPicker.setBackgroundTintList(ColorStateList.valueOf(ColorUtils.setAlphaComponent(color, 25)))
      binding.npvSystolic.setSelectedTextColor(color)
      binding.npvDiastolic.setSelectedTextColor(color)
      binding.npvPulse.setSelectedTextColor(color)
   }

   @JvmOverloads
    fun setTextColors(
      @ColorInt color: Int
   ) {
      // Does the same as setSelectedColor but leaves the background tint unchanged.
      binding.npvSystolic.setSelectedTextColor(color)
      binding.npvDiastolic.setSelectedTextColor(color)
      binding.npvPulse.setSelectedTextColor(color)
   }
}
