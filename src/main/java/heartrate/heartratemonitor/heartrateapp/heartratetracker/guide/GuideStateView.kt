/*
 * Shows every GuideState as a tappable tag, split into a resting list and an exercise list that
 * each use a flexbox layout, and highlights the tag whose value equals currState. The choice
 * starts from BPSettings.currState and changes in memory when a tag is tapped. It is written back
 * to BPSettings only when next() is called, so a caller must invoke next() to keep it. Both
 * adapters read the same currState, so one tap updates the highlighting in both lists.
 */
package heartrate.heartratemonitor.heartrateapp.heartratetracker.guide

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.google.android.flexbox.FlexboxLayoutManager
import com.honor.ctss.tjzj.R
import data.BPSettings
import data.GuideState
import data.NextStateHandler
import labels.TagTextFormatter
import viewbinding.GuideStateResultBinding

class GuideStateView(context: Context, attributeSet: AttributeSet?) :
    ConstraintLayout(context, attributeSet), NextStateHandler {
    private val allStates = GuideState.values().asList()

    /**
     * Filtering on isResting and its negation puts each state in exactly one of the two lists,
     * keeping enum order.
     */
    private val restingStates: List<GuideState> = allStates.filter { it.isResting }
    private val exerciseStates: List<GuideState> = allStates.filter { !it.isResting }

    private val restingAdapter = TagAdapter(restingStates)
    private val exerciseAdapter = TagAdapter(exerciseStates)
    var selectedWhenScroll = false

    /**
     * Read once at construction, so a later change to BPSettings.currState is not picked up by
     * this view. If the stored string matches no state's value, no tag is highlighted.
     */
    var currState: String =
        BPSettings.currState

    private val selected: String
        get() = currState

    private val binding: GuideStateResultBinding

    override fun next() {
        BPSettings.currState = selected
    }

    init {
        View.inflate(context, R.layout.layout_guide_result_1, this)
        binding = GuideStateResultBinding.bind(this)
        binding.run {
            binding.rvResting.run {
                layoutManager = FlexboxLayoutManager(context).apply {
                    u1(0)
                }
                adapter = restingAdapter
            }
            binding.rvExercise.run {
                layoutManager = FlexboxLayoutManager(context).apply {
                    u1(0)
                }
                adapter = exerciseAdapter
            }
        }


    }

    /**
     * Inner so that each adapter can read and set the view's currState and refresh both adapters,
     * which keeps the highlight consistent across the two lists.
     */
    inner class TagAdapter(states: List<GuideState>) :
        BaseQuickAdapter<GuideState, BaseViewHolder>(R.layout.item_tag, states) {

        /**
         * Resolved from the view's context on first bind and then reused.
         */
        private val normalTextColor by lazy { ContextCompat.getColor(this@GuideStateView.context, R.color.text_8ea1b9) }
        private val selectedTextColor by lazy { ContextCompat.getColor(this@GuideStateView.context, R.color.text_ff5065) }

        override fun convert(holder: BaseViewHolder, item: GuideState?) {
            item ?: return
            (holder.itemView as? TextView)?.run {
                // Selection is matched by value string, and this flag is captured for this bind,
                // so tapping an already-selected tag does nothing. For example, tapping an
                // exercise tag while a resting tag is selected sets currState to the exercise
                // tag's value and rebinds both lists. The resting tag then turns normal and the
                // exercise tag gets the selected colours.
                val selected = currState == item.value
                text = TagTextFormatter.format(item.value)
                setBackgroundResource(if (selected) R.drawable.ripple_tag_selected else R.drawable.ripple_tag_normal)
                setTextColor(if (selected) selectedTextColor else normalTextColor)
                setOnClickListener {
                    if (!selected) {
                        currState = item.value
                        restingAdapter.notifyDataSetChanged()
                        exerciseAdapter.notifyDataSetChanged()
                    }
                }
            }
        }
    }
}
