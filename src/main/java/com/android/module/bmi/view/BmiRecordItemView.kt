/*
 * Renders one BMI history record into an inflated item layout and wires up its interactions. The
 * child views are looked up once at construction into a ViewFinder. bind then fills them from a
 * BMIDataBean: it converts the record to the current unit settings and formats weight, time,
 * notes, BMI description and colour, height and age. It also sets a click that opens the edit
 * screen. A layout-change listener on the BMI text is kept per record id, and the nested
 * NoteAdapter draws note tags in the long style.
 */
package com.android.module.bmi.view

import android.content.Context
import android.util.AttributeSet
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import android.widget.TextView
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.isVisible
import androidx.recyclerview.widget.RecyclerView
import click.clickWithThrottle
import com.android.module.bmi.db.BMIDataBean
import com.android.module.bmi.ui.AddBmiDataActivity
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.google.android.flexbox.FlexDirection
import com.google.android.flexbox.FlexboxLayoutManager
import com.honor.ctss.tjzj.R
import com.kproduce.roundcorners.RoundView
import common.calculateBmi
import common.getAppContext
import common.roundInches
import common.toDateTimeText
import helpers.convertHeight
import helpers.convertWeight
import helpers.findChildViewById
import helpers.getColorStateByRealBmi
import helpers.isCmHeight
import layouts.ViewFinder
import listeners.BmiLayoutChangeListener
import notes.NoteFormat
import settings.UserSettings
import strings.StringDecryptor
import units.roundCmToFtIn
import utils.SystemUtils
import utils.getLonTimeNoteDescriptionByNote
import utils.roundToDecimalPlace
import utils.roundToString

/**
 * des:身体质量指数(BMI)记录item
 *
 */
class BmiRecordItemView : ConstraintLayout {
    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs)

    companion object {
        const val DEFAULT_VALUE = 0
    }

    /**
     * Initialised while the object is constructed, so the layout is inflated and every required
     * child is resolved before bind can run; a missing child makes construction throw.
     */
    private val binding = findViews()

    private fun findViews(): ViewFinder {
        LayoutInflater.from(context).inflate(R.layout.layout_bmi_record_new2, this, true)
        val divider = findChildViewById(this, R.id.divider)
            ?: throw missingViewException(R.id.divider)
        val flNotes = findChildViewById(this, R.id.fl_notes) as FrameLayout?
            ?: throw missingViewException(R.id.fl_notes)
        val indicator = findChildViewById(this, R.id.indicator) as RoundView?
            ?: throw missingViewException(R.id.indicator)
        val rvTags = findChildViewById(this, R.id.rvTags) as RecyclerView?
            ?: throw missingViewException(R.id.rvTags)
        val tvAge = findChildViewById(this, R.id.tv_age) as TextView?
            ?: throw missingViewException(R.id.tv_age)
        val tvBmi = findChildViewById(this, R.id.tv_bmi) as AppCompatTextView?
            ?: throw missingViewException(R.id.tv_bmi)
        val tvHeight = findChildViewById(this, R.id.tvHeight) as TextView?
            ?: throw missingViewException(R.id.tvHeight)
        val tvNotes = findChildViewById(this, R.id.tv_notes) as TextView?
            ?: throw missingViewException(R.id.tv_notes)
        val tvTime = findChildViewById(this, R.id.tv_time) as TextView?
            ?: throw missingViewException(R.id.tv_time)
        val tvUnit = findChildViewById(this, R.id.tv_unit) as TextView?
            ?: throw missingViewException(R.id.tv_unit)
        val tvValue = findChildViewById(this, R.id.tv_value) as TextView?
            ?: throw missingViewException(R.id.tv_value)
        return ViewFinder(
            this,
            divider,
            flNotes,
            indicator,
            rvTags,
            tvAge,
            tvBmi,
            tvHeight,
            tvNotes,
            tvTime,
            tvUnit,
            tvValue
        )
    }

    /**
     * Builds the error for a required child that is absent, appending the child's full resource
     * name to the message so the failing id can be identified.
     */
    private fun missingViewException(id: Int): NullPointerException {
        val resourceName = resources.getResourceName(id)
        return NullPointerException(StringDecryptor.decrypt("", "") + resourceName)
    }


    /**
     * Holds at most one entry: the listener attached to tvBmi for the record currently bound,
     * keyed by that record's id.
     */
    private val layoutListeners = mutableMapOf<Long, View.OnLayoutChangeListener>()

    var onDeleted: ((BMIDataBean) -> Unit)? = null
    fun bind(data: BMIDataBean, isShortItemsStyle: Boolean) {
        setBackgroundResource(R.drawable.ripple_item_history)
        resources.getDimensionPixelSize(R.dimen.dp_16).apply {
            setPadding(this, this, this, resources.getDimensionPixelSize(R.dimen.dp_20))
        }
        // Old listeners are detached and a new one attached only when a different record id is
        // bound; rebinding the same id keeps the existing listener instead of adding a duplicate.
        if (!layoutListeners.containsKey(data.id)) {
            layoutListeners.values.forEach { binding.tvBmi.removeOnLayoutChangeListener(it) }
            layoutListeners.clear()
            val listener = BmiLayoutChangeListener(this@BmiRecordItemView)
            layoutListeners[data.id] = listener
            binding.tvBmi.addOnLayoutChangeListener(listener)
        }
        // 单位与当前设置不一致时先换算
        with (binding) {
            val userSettings = UserSettings
            // Converts in place when either unit differs from the settings, so the passed bean
            // itself is changed and a later bind with the same settings skips this block. Each
            // converter is called before its unit field is overwritten, and the BMI is recomputed
            // only after both weight and height are converted.
            if (data.weightUnit != userSettings.weightUnit || data.heightUnit != userSettings.heightUnit) {
                data.weight = convertWeight(data, userSettings.weightUnit)
                data.weightUnit = userSettings.weightUnit
                data.height = convertHeight(data, userSettings.heightUnit)
                data.heightUnit = userSettings.heightUnit
                data.bmi = calculateBmi(data)
            }

            tvValue.apply {
                // Weights above 551 are shown as 551.0, and the value is rounded with
                // roundToDecimalPlace(2).
                text = (if (data.weight.toDouble() > 551) 551.0 else data.weight)
                    .roundToDecimalPlace(2)
            }
            tvUnit.text = if (data.weightUnit == 1) "" else ""
            tvTime.text = data.recordTime.toDateTimeText()
            rvTags.isSelected = true
            tvNotes.isVisible = isShortItemsStyle
            rvTags.isVisible = !isShortItemsStyle
            val notes = data.notes
            // Null or empty notes hide the whole notes container; otherwise the style flag picks
            // either a single line of text or a tag list.
            if (notes.isNullOrEmpty()) {
                flNotes.isVisible = false
            } else {
                flNotes.isVisible = true
                if (isShortItemsStyle) {
                    // Joins every note's description, each followed by a space, into one string.
                    tvNotes.text = buildString {
                        data.notes
                            ?.forEach {
                                append(StringDecryptor.decrypt("", ""))
                                append(it.getLonTimeNoteDescriptionByNote(context, NoteFormat.noteDescriptions))
                                append(" ")
                            }
                    }
                } else {
                    // The tag list is disabled and laid out in a Flexbox row, with each tag
                    // rendered by NoteAdapter as '#description '.
                    rvTags.isEnabled = false
                    rvTags.layoutManager = FlexboxLayoutManager(context).apply {
                        flexDirection = FlexDirection.ROW
                    }

                    rvTags.adapter = NoteAdapter(data.notes?.run {
                        map { "#${it.getLonTimeNoteDescriptionByNote(context, NoteFormat.noteDescriptions)} " }
                    })
                }

            }

            // bmi 对应的描述与颜色
            val colorState = data.getColorStateByRealBmi()
            // Both branches build the description, a prefix, the localized BMI label, a separator,
            // the BMI to one decimal and a closing parenthesis; only the non-CJK branch uses a
            // colon as the separator.
            if (SystemUtils.isCjkLocale()) {
                tvBmi.text = buildString {
                    append(colorState.description)
                    append(StringDecryptor.decrypt("", ""))
                    append(context.getString(R.string.bmi))
                    append(StringDecryptor.decrypt("", ""))
                    append(data.bmi.roundToDecimalPlace(1))
                    append(')')
                }
            } else {
                tvBmi.text = buildString {
                    append(colorState.description)
                    append(StringDecryptor.decrypt("", ""))
                    append(context.getString(R.string.bmi))
                    append(":")
                    append(data.bmi.roundToDecimalPlace(1))
                    append(')')
                }
            }

            // The selected state lets the text marquee if its layout enables that; any strong
            // right-to-left character makes the text direction right-to-left.
            tvBmi.isSelected = true
            tvBmi.textDirection = View.TEXT_DIRECTION_ANY_RTL

            indicator.setBackgroundColor(colorState.color)

            tvHeight.text = data.run {
                // Centimetre records show the rounded cm value; other records split the height
                // into feet and inches.
                if (data.isCmHeight()) {
                    getAppContext().getString(
                        R.string.height_xx_cm,
                        getAppContext().getString(R.string.height),
                        height.roundToString()
                    )
                } else {
                    val (ftIn, twoDegreeIn) = height.roundCmToFtIn()
                    var ft = ftIn
                    var inch = roundInches(twoDegreeIn)
                    // Rounding can yield 12 inches, which is carried into feet: 5 ft with inches
                    // rounding to 12 shows as 6 ft 0 in.
                    if (inch == 12) {
                        ft += 1
                        inch = 0
                    }
                    getAppContext().getString(
                        R.string.height_xx_ft_in,
                        getAppContext().getString(R.string.height),
                        ft.toString(),
                        inch.toString()
                    )
                }
            }
            tvAge.text = resources.getString(R.string.age_xx, data.age.toString())

            // The whole item opens AddBmiDataActivity for this record, with 600 ms passed to
            // clickWithThrottle.
            this@BmiRecordItemView.clickWithThrottle(600L) {
                AddBmiDataActivity.launch(context, data)
            }

            tvValue.run {
                // Text under four characters uses sp_27 and longer text uses sp_24, both applied
                // in pixels from the dimension resources.
                if (length() < 4) {
                    setTextSize(
                        TypedValue.COMPLEX_UNIT_PX,
                        resources.getDimension(R.dimen.sp_27)
                    )
                } else {
                    setTextSize(
                        TypedValue.COMPLEX_UNIT_PX,
                        resources.getDimension(R.dimen.sp_24)
                    )
                }
            }
        }
    }

    /**
     * Each item view that is a TextView gets the given string at the sp_12 size; other item views
     * are left unchanged.
     */
    inner class NoteAdapter(list: List<String>?) :
        BaseQuickAdapter<String, BaseViewHolder>(R.layout.item_note, list) {
        override fun convert(holder: BaseViewHolder, item: String?) {
            val itemView = holder.itemView
            if (itemView is TextView) {
                itemView.apply {
                    setTextSize(
                        TypedValue.COMPLEX_UNIT_PX,
                        context.resources.getDimension(R.dimen.sp_12)
                    )
                    text = item
                }
            }
        }
    }

}
