/*
 * Maps each blood-pressure stage to a colour and a title resource. Declaration order matters:
 * StageRangeView draws one band per constant in this order and matches the current stage by
 * position.
 */
package bpmodel

import com.honor.ctss.tjzj.R

/** The blood-pressure stages, lowest first (the _1/_2 names are the two hypertension stages). */
enum class BPStage(private val color: Int, private val title: Int) {
    HYPOTENSION(R.color.stage_blue, R.string.hypotension),
    NORMAL(R.color.stage_green, R.string.normal_leg),
    ELEVATED(R.color.stage_yellow, R.string.elevated),
    HYPOTENSION_1(R.color.stage_orange_1, R.string.hypertension_1),
    HYPOTENSION_2(R.color.stage_orange_2, R.string.hypertension_2),
    HYPERTENSIVE(R.color.stage_red, R.string.hypertensive);

    /**
     * A colour resource id, to be resolved against a Context.
     */
    fun colorRes() = color

    fun nameRes() = title
}
