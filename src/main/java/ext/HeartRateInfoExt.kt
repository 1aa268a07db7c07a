/*
 * Derives display text, edit rules and heart-rate zones from a HeartRateInfo record, resolving
 * strings through the app-wide context so callers need no Context of their own.
 */
package ext

import android.content.Context
import com.honor.ctss.tjzj.R
import common.AppContext
import heartrate.heartratemonitor.heartrateapp.heartratetracker.db.HeartRateInfo
import knowledge.KnowledgeId
import model.IntervalItem
import settings.MeasureStateType

/** Gender names by the stored gender index. */
val GENDERS = listOf(R.string.male, R.string.female, R.string.non_binary, R.string.something_else)

/**
 * The chart and notes lists are copied with toList, so editing the copy's lists leaves the
 * original's untouched; all other fields are passed as they are.
 */
fun HeartRateInfo.duplicate() = HeartRateInfo(
    id, bpm, updateTime, recordTime, age, gender, chartData?.toList(), measureState, notes?.toList(), isDeleted,
    longBak1, longBak2, longBak3, longBak4, longBak5, stringBak1, stringBak2, stringBak3, stringBak4, stringBak5, jsonBack
)

/**
 * An index outside GENDERS, such as -1, gives an empty string.
 */
fun HeartRateInfo.genderText(): String = GENDERS.getOrNull(gender)?.let { AppContext.get().getString(it) } ?: ""

fun HeartRateInfo.stateText(): String = AppContext.get().getString(MeasureStateType.of(measureState).textRes)

fun HeartRateInfo.isResting() = MeasureStateType.of(measureState).isResting

/** A measured record (it has its pulse curve) keeps its measured bpm and time. */
fun HeartRateInfo.isReadOnly() = !chartData.isNullOrEmpty()

/** True when [other] has the same values the result screen edits. */
fun HeartRateInfo.isSameAs(other: HeartRateInfo?) = other != null && bpm == other.bpm && age == other.age &&
    gender == other.gender && measureState == other.measureState && recordTime == other.recordTime && notes == other.notes

/** The heart-rate zones for the record's state: resting ranges, or shares of the maximum rate (220 - age) in exercise. */
fun HeartRateInfo.intervalList(): List<IntervalItem> {
    // These hex values are too large for Int as literals, so toInt keeps the same 32 ARGB bits as
    // a negative Int.
    val blue = 0xFF4A90E2.toInt()
    val green = 0xFF2ECC71.toInt()
    val orange = 0xFFF5A623.toInt()
    val red = 0xFFE8364F.toInt()
    // For example, at age 40 max is 180, so the exercise zones are 40..107, 108..125, 126..152 and
    // 153..220; integer division rounds each bound down.
    val max = 220 - age
    val zones = if (isResting()) {
        listOf(Triple(R.string.slow, 40..59, blue), Triple(R.string.fasting_level_normal, 60..100, green),
            Triple(R.string.fast, 101..220, red))
    } else {
        listOf(Triple(R.string.warm_up, 40 until max * 6 / 10, blue),
            Triple(R.string.target_training, max * 6 / 10 until max * 7 / 10, green),
            Triple(R.string.height_intensity, max * 7 / 10 until max * 85 / 100, orange),
            Triple(R.string.extreme_workout, max * 85 / 100..220, red))
    }
    // A zone is marked current only when bpm falls inside its range, so a resting bpm of 35 marks
    // no zone.
    return zones.map { (name, range, color) ->
        IntervalItem(AppContext.get().getString(name), range.first, range.last, color, bpm in range)
    }
}

/** The knowledge cards shown with a heart-rate record: the library's heart-rate articles. */
fun HeartRateInfo.knowledgeList(@Suppress("UNUSED_PARAMETER") context: Context): List<KnowledgeId?> =
    (KnowledgeId.KNOWLEDGE_04.ordinal..KnowledgeId.KNOWLEDGE_11.ordinal).map { KnowledgeId.values()[it] }
