/*
 * Each state pairs its stored string with a resting flag and a label, and of maps stored strings
 * back to a state.
 */
package settings

import com.honor.ctss.tjzj.R

/** The states a heart rate is measured in, stored by [value]; the first five count as resting. */
enum class MeasureStateType(val value: String, val isResting: Boolean, val textRes: Int) {
    RESTING("resting", true, R.string.resting),
    SITTING("sitting", true, R.string.bp3_tag_sit),
    STANDING("standing", true, R.string.tag_stand),
    ON_BED("on_bed", true, R.string.bp3_tag_get_up),
    MEDITATION("meditation", true, R.string.meditate),
    WALKING("walking", false, R.string.walking_normal),
    RUNNING("running", false, R.string.running),
    JUMPING("jumping", false, R.string.jumping),
    SWIMMING("swimming", false, R.string.swimming),
    EXERCISE("exercise", false, R.string.exercise);

    companion object {
        /** The state stored as [value]; resting when none matches. */
        fun of(value: String?) = values().firstOrNull { it.value == value } ?: RESTING
    }
}
