/*
 * Two-tab header: bind fills both labels and indicators, registers a TabPageCallback through
 * viewPager.b and click listeners on both labels, then selects tab 0. selectTab restyles the
 * background, indicators, typefaces and text colors for the chosen tab, then passes position to
 * viewPager.x. bind must run first because viewPager is lateinit.
 */
package com.android.module.framework.view

import a2.b_2
import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import clicks.TabClickListener
import com.honor.ctss.tjzj.R
import databinding.TrackerTabBinding
import i0.e_2
import pager.TabPageCallback
import selection.TabSelectListener

class TrackerTabLayout(context: Context, attrs: AttributeSet?) :
    ConstraintLayout(context, attrs) {
    var backgroundResIds: Array<Int>? = null
    var titles: Array<String>? = null
    var textColors: Array<Int>? = null
    lateinit var viewPager: b_2
    var indicatorColor = Color.WHITE
    var binding: TrackerTabBinding
    val mediumTypeface = e_2.c(context, R.font.font_medium)
    val boldTypeface = e_2.c(context, R.font.font_bold)

    init {
        binding = TrackerTabBinding.bind(inflate(context, R.layout.layout_tracker_tab, this))
    }

    fun bind(
        viewPager: b_2,
        backgroundResIds: Array<Int>?,
        titles: Array<String>,
        textColors: Array<Int>?,
        indicatorColor: Int
    ) {
        this.viewPager = viewPager
        this.backgroundResIds = backgroundResIds
        this.titles = titles
        this.indicatorColor = indicatorColor
        this.textColors = textColors
        // With fewer than two titles, only the fields are stored; no listeners are set and no tab
        // is selected.
        if (titles.size >= 2) {
            binding.tv1.text = titles[0]
            binding.tv2.text = titles[1]
            binding.indicator1.setBackgroundColor(indicatorColor)
            binding.indicator2.setBackgroundColor(indicatorColor)
            viewPager.b(TabPageCallback(this))
            binding.tv1.setOnClickListener(TabClickListener(this, 2))
            binding.tv2.setOnClickListener(TabSelectListener(this, 3))
            selectTab(0)
        }
    }

    fun selectTab(position: Int) {
        backgroundResIds?.let {
            // This return leaves selectTab itself, so a position past backgroundResIds also skips
            // the typeface, color and viewPager updates.
            if (position > it.size -1) return
            val backgroundResId = it[position]
            background = resources.getDrawable(backgroundResId, null)
            // Indicator visibility changes only when backgroundResIds is set.
            binding.indicator1.visibility = if (position == 0) View.VISIBLE else View.GONE
            binding.indicator2.visibility = if (position == 1) View.VISIBLE else View.GONE
        }
        binding.tv1.typeface = if (position == 0) boldTypeface else mediumTypeface
        binding.tv2.typeface = if (position == 1) boldTypeface else mediumTypeface
        textColors?.let {
            // textColors[1] goes to the selected label and textColors[0] to the other; for
            // example, position 0 gives tv1 index 1 and tv2 index 0.
            binding.tv1.setTextColor(it[1 - position])
            binding.tv2.setTextColor(it[position])
        }
        viewPager.C = false
        viewPager.x(position, false,false,0)
    }


}
