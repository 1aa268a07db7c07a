/*
 * Stores the blood-pressure and blood-sugar note tags as string-set preferences and routes a tab
 * number to the matching set.
 */
package notes

import com.chibatching.kotpref.KotprefModel
import settings.BPSettings

/** The note tags the user can pick, per kind of record; heart rate's are BPSettings.noteTags. */
object NoteTags : KotprefModel() {
    val bloodPressure by stringSetPref()
    val bloodSugar by stringSetPref()

    /** The tags of tab number [tab] of EditNotesActivity: 1 heart rate, 2 blood pressure, 3 blood sugar. */
    fun of(tab: Int): MutableSet<String> = when (tab) {
        // Any tab other than 2 or 3, including 1, gets the heart-rate tags.
        2 -> bloodPressure
        3 -> bloodSugar
        else -> BPSettings.noteTags
    }
}
