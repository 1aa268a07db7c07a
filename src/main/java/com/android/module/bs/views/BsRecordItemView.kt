/*
 * Shows one BsRecord row: value with the unit chosen in BpSettings, formatted time, level colour
 * and title, state plus age text, and notes. bindRecord refreshes every child each time it runs,
 * so one view can be reused across records. Notes appear as one text line or as a Flexbox-laid-out
 * RecyclerView of tags, chosen by contentVis. onInterceptTouchEvent claims every touch, so
 * children never receive them.
 */
package com.android.module.bs.views

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat

import bb.j0_2

import bsrecord.formatValue
import bsrecord.level
import bsrecord.notes

import com.android.module.framework.adapter.NotesAdapter
import com.google.android.flexbox.FlexboxLayoutManager
import com.honor.ctss.tjzj.R

import databinding.LayoutBsHistoryBinding

import model.BpState
import model.BpUnit
import model.BsRecord
import model.NoteTag

import notelabel.localizedLabel

import settings.BpSettings

import textfit.fitTextSize

import timeformat.formatDateTime

import viewsupport.LayoutChangeListener

/**
 * 血压记录的条目
 */
internal class BsRecordItemView(context: Context, attr: AttributeSet) :
    ConstraintLayout(context, attr) {

    /**
     * 血压等级，全局变量，防止反复调用 values小号cpu
     */
    private val states = BpState.values()

    /**
     * 记录添加的Listener
     */
    private val layoutListeners = mutableMapOf<Long, View.OnLayoutChangeListener>()

    /**
     * Inflates the layout with this view as parent, binds it, then sets the ripple background.
     */
    private val binding: LayoutBsHistoryBinding = LayoutBsHistoryBinding.bind(
        View.inflate(
            context,
            R.layout.layout_bs_history,
            this
        )
    ).also {
        setBackgroundResource(R.drawable.ripple_item_history)
    }


    fun bindRecord(record: BsRecord, contentVis: Boolean) {
        binding.run {
            // Padding is reapplied on every bind.
            this@BsRecordItemView.setPadding(
                context.resources.getDimensionPixelSize(R.dimen.dp_20),
                context.resources.getDimensionPixelSize(R.dimen.dp_12),
                context.resources.getDimensionPixelSize(R.dimen.dp_20),
                context.resources.getDimensionPixelSize(R.dimen.dp_16),
            )
            tvBpm.also {
                // BpSettings.unitIndex must be a valid BpUnit index or this throws.
                it.setText(BpUnit.values()[BpSettings.unitIndex].textRes)
            }
            // The listener is replaced only when the record id changes, so rebinding the same
            // record does not stack listeners on tvState; the map never holds more than one entry.
            if (!layoutListeners.containsKey(record.id)) {
                layoutListeners.values.forEach { tvState.removeOnLayoutChangeListener(it) }
                layoutListeners.clear()
                LayoutChangeListener(this@BsRecordItemView).also {
                    layoutListeners[record.id] = it
                    tvState.addOnLayoutChangeListener(it)
                }
            }

            tvBpmValue.also {
                it.text = record.value.formatValue().toString()
            }

            tvTime.also {
                it.text = record.time.toLong().formatDateTime()
            }
            indicator.also {
                it.setBackgroundColor(ContextCompat.getColor(context, record.level().colorRes))
            }
            tvState.also {
                // record.state is used directly as an index into BpState values, so it must be
                // within range.
                val stateName = states[record.state].displayName(context, false)
                val text = String.format(
                    j0_2.e("", ""),
                    stateName,
                    resources.getString(R.string.age_xx, record.age.toString())
                )

                // 访问具体的 View 控件并设置文本
                it.setText(text)
            }
            tvStatus.also {
                it.setText(record.level().title)
            }
            // Make text can be selected(marquee) when it is long enough to cause truncation
            tvStatus.isSelected = true
            tvState.isSelected = true
            tvTime.isSelected = true

            // With no notes, the whole notes container is hidden and contentVis is ignored.
            if (record.notes().isEmpty()) {
                flNotes.visibility = View.GONE
            } else {
                flNotes.visibility = View.VISIBLE
                tvStatus.isSelected = true
                // contentVis shows exactly one of the two note views: the joined text or the tag
                // list.
                tvNotes.visibility = if (contentVis) View.VISIBLE else View.GONE
                rvNotes.visibility = if (!contentVis) View.VISIBLE else View.GONE
                if (contentVis) {
                    tvNotes.text = record.notes().let { notes ->
                        if (notes.isEmpty()) {
                            null
                        } else {
                            buildString {
                                // Each note label is appended with a trailing space.
                                for (note in notes) {
                                    append(j0_2.e("", ""))
                                    append(NoteTag.localizedLabel(note, context, NoteTag.labels))
                                    append(" ")
                                }
                            }
                        }
                    }
                } else {
                    // A new layout manager and adapter are built on each bind, replacing the
                    // previous record's notes.
                    rvNotes.isEnabled = false
                    rvNotes.layoutManager = FlexboxLayoutManager(context).also {
                        it.u1(0)
                    }
                    rvNotes.adapter = NotesAdapter(
                        record.notes().map { '#'.plus("${NoteTag.localizedLabel(it, context, NoteTag.labels)} ") },
                        R.dimen.sp_12,
                        R.color.text_62768C
                    )
                }
            }
            // Runs after the value text is set, so the size fitting works on the final text.
            tvBpmValue.fitTextSize(
                resources.getDimension(R.dimen.sp_32),
                false,
                resources.getDimension(R.dimen.sp_26),
                resources.getDimensionPixelSize(R.dimen.dp_80)
            )
        }
    }

    /**
     * Returning true for every event, including the initial down, means nested views such as
     * rvNotes never receive touches; this row's own touch handling gets them instead.
     */
    override fun onInterceptTouchEvent(ev: MotionEvent?): Boolean {
        return true
    }

    companion object {
        const val DEFAULT_VALUE: Int = 0
    }
}
