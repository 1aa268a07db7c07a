/*
 * Shows one heart-rate history record. The init block inflates the layout into this view, looks up
 * each child by id and fails at once with an exception naming any missing one, then holds them in
 * a binding. bind fills those children from a HeartRateInfo, taking colour and label from its rate
 * level. Notes appear as one joined text line for the latest record, or as a flex-wrapped list of
 * tags otherwise. Every touch is intercepted here, so children never receive one.
 */
package heartrate.heartratemonitor.heartrateapp.heartratetracker.view

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.TextView

import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView

import datetime.formatTime
import strings.StringDecryptor
import views.ViewLookup

import com.android.module.framework.adapter.NotesAdapter
import com.google.android.flexbox.FlexDirection
import com.google.android.flexbox.FlexboxLayoutManager
import com.honor.ctss.tjzj.R
import com.kproduce.roundcorners.RoundView

import heartrate.heartratemonitor.heartrateapp.heartratetracker.db.HeartRateInfo

import text.TextSizeUtils
import databinding.RecordItemBinding
import record.HeartRateUtils

class RecordItemView(context: Context, attrs: AttributeSet?) :
    ConstraintLayout(context, attrs) {

    private val binding: RecordItemBinding

    init {
        // With this view as root the layout is attached to it and the root is returned, so the
        // later cast to ConstraintLayout is this view itself.
        val view = ViewGroup.inflate(context, R.layout.layout_history, this)

        // Builds the error for a child view that is missing from the inflated layout
        fun missingView(id: Int): NullPointerException =
            NullPointerException(StringDecryptor.decrypt("", "") + view.resources.getResourceName(id))

        // Each lookup throws with the missing id's resource name, so a layout lacking a child
        // fails when the view is built, not later in bind.
        val flNotes: FrameLayout = ViewLookup.findChildViewById(view, R.id.fl_notes)
            ?: throw missingView(R.id.fl_notes)
        val guideline: View = ViewLookup.findChildViewById(view, R.id.guideline)
            ?: throw missingView(R.id.guideline)
        val indicator: RoundView = ViewLookup.findChildViewById(view, R.id.indicator)
            ?: throw missingView(R.id.indicator)
        val ivHeart: AppCompatImageView = ViewLookup.findChildViewById(view, R.id.iv_heart)
            ?: throw missingView(R.id.iv_heart)
        val rvNotes: RecyclerView = ViewLookup.findChildViewById(view, R.id.rv_notes)
            ?: throw missingView(R.id.rv_notes)
        val tvBpm: TextView = ViewLookup.findChildViewById(view, R.id.tv_bpm)
            ?: throw missingView(R.id.tv_bpm)
        val tvBpmValue: AppCompatTextView = ViewLookup.findChildViewById(view, R.id.tv_bpm_value)
            ?: throw missingView(R.id.tv_bpm_value)
        val tvNotes: TextView = ViewLookup.findChildViewById(view, R.id.tv_notes)
            ?: throw missingView(R.id.tv_notes)
        val tvState: TextView = ViewLookup.findChildViewById(view, R.id.tv_state)
            ?: throw missingView(R.id.tv_state)
        val tvStatus: TextView = ViewLookup.findChildViewById(view, R.id.tv_status)
            ?: throw missingView(R.id.tv_status)
        val tvTime: TextView = ViewLookup.findChildViewById(view, R.id.tv_time)
            ?: throw missingView(R.id.tv_time)

        binding = RecordItemBinding(
            view as ConstraintLayout, flNotes, guideline, indicator, ivHeart, rvNotes,
            tvBpm, tvBpmValue, tvNotes, tvState, tvStatus, tvTime
        )
        setBackgroundResource(R.drawable.ripple_item_history)
    }

    /**
     * Returning true takes every touch from the children, so the row acts as a single touch target
     * and the notes list cannot scroll or click.
     */
    override fun onInterceptTouchEvent(ev: MotionEvent?): Boolean {
        return true
    }

    fun bind(data: HeartRateInfo, isLatest: Boolean) {

        val rateLevel = HeartRateUtils.getRateLevel(data)
        // Without a rate level, bind returns before touching any child, so a reused view keeps
        // whatever it showed last.
        if (rateLevel == null) {
            return
        }
        binding.root.setPadding(
            0,
            resources.getDimensionPixelSize(R.dimen.dp_20),
            0,
            resources.getDimensionPixelSize(R.dimen.dp_16)
        )
        binding.tvBpmValue.text = data.bpm.toString()
        binding.tvTime.text = data.recordTime.formatTime()
        // Selecting the time, state and status texts lets them run a marquee if the layout sets
        // one.
        binding.tvTime.isSelected = true

        binding.indicator.setBackgroundColor(rateLevel.color)
        binding.tvState.text = rateLevel.label
        binding.tvState.isSelected = true
        binding.tvStatus.isSelected = true
        // The notes frame shows only when the record's notes are neither null nor empty.
        binding.flNotes.visibility =
            if (!data.notes.isNullOrEmpty()) View.VISIBLE else View.GONE
        binding.tvNotes.visibility = if (isLatest) View.VISIBLE else View.GONE
        binding.rvNotes.visibility = if (!isLatest) View.VISIBLE else View.GONE
        if (isLatest) {
            // Tags are prefixed and space-joined: note texts ["rest", "morning"] become "#rest
            // #morning". A null list sets null text.
            binding.tvNotes.text =
                HeartRateUtils.getNoteTexts(data)?.joinToString(" ") { "#$it" }
        } else {
            // A new FlexboxLayoutManager is set on every bind, laying tags out in rows that wrap.
            // Disabling the list keeps it out of interaction.
            binding.rvNotes.isEnabled = false
            binding.rvNotes.layoutManager = FlexboxLayoutManager(context).apply {
                flexDirection = FlexDirection.ROW
            }

            // Each tag carries its own trailing space, for example "#rest ", because the adapter
            // shows the items separately.
            val notes = HeartRateUtils.getNoteTexts(data)?.map {
                "#" + it + " "
            }?.toMutableList()
            binding.rvNotes.adapter = NotesAdapter(
                notes,
                R.dimen.sp_12,
                R.color.text_62768C
            )
        }
        // The decrypted format string combines the status text with the localized age text built
        // from data.age.
        binding.tvStatus.text = String.format(
            StringDecryptor.decrypt("", ""),
            HeartRateUtils.getStatusText(data),
            context.getString(
                R.string.age_xx,
                data.age.toString()
            )
        )
        // Runs last, after the bpm value text is set, so the size is fitted to the new number.
        TextSizeUtils.autoFit(
            binding.tvBpmValue,
            resources.getDimension(R.dimen.sp_36),
            false,
            resources.getDimension(R.dimen.sp_18),
            resources.getDimensionPixelSize(R.dimen.dp_65),
            -1
        )
    }
}
