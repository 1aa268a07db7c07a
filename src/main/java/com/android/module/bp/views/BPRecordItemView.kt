/*
 * Fills a single text view with a record and tints its leading dot by the record's stage.
 */
package com.android.module.bp.views

import android.content.Context
import android.content.res.ColorStateList
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.content.ContextCompat
import androidx.core.widget.TextViewCompat
import bpmodel.BPRecord
import com.honor.ctss.tjzj.R
import ext.getStage
import time.TimeFormatter

/** A row of the BP history: systolic/diastolic, pulse and time, with a dot in the stage's colour. */
class BPRecordItemView(context: Context, attrs: AttributeSet?) : AppCompatTextView(context, attrs) {
    fun bind(record: BPRecord, @Suppress("UNUSED_PARAMETER") flag: Boolean) {
        // E.g. systolic 120, diastolic 80, pulse 72 gives "120/80  72  " then the formatted record
        // time.
        text = "${record.systolic}/${record.diastolic}  ${record.pulse}  ${TimeFormatter.format(record.recordTime)}"
        // The dot sits at the start side, so it is on the right in right-to-left layouts.
        setCompoundDrawablesRelativeWithIntrinsicBounds(R.drawable.stage_round, 0, 0, 0)
        // Tinting lets one drawable serve every stage colour.
        TextViewCompat.setCompoundDrawableTintList(
            this, ColorStateList.valueOf(ContextCompat.getColor(context, record.getStage().colorRes()))
        )
    }
}
