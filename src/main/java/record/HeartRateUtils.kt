/*
 * Derives what a heart-rate row shows from a HeartRateInfo, using its extension functions.
 */
package record

import common.AppContext
import ext.intervalList
import ext.stateText
import heartrate.heartratemonitor.heartrateapp.heartratetracker.db.HeartRateInfo
import util.LocaleTextHelper

/** What a heart-rate row shows of a record. */
object HeartRateUtils {
    /**
     * One zone's colour and name.
     */
    class RateLevel(val color: Int, val label: String)

    /** The zone the record's bpm falls in, or null when it falls in none. */
    fun getRateLevel(info: HeartRateInfo): RateLevel? =
        info.intervalList().firstOrNull { it.selected }?.let { RateLevel(it.color, it.name) }

    /**
     * Returns null when the record has no notes. Otherwise each note is translated using the app
     * context, which StartupHelper.init sets.
     */
    fun getNoteTexts(info: HeartRateInfo): List<String>? =
        info.notes?.map { LocaleTextHelper.getNoteText(it, AppContext.get()) }

    /** The state the record was measured in. */
    fun getStatusText(info: HeartRateInfo): String = info.stateText()
}
