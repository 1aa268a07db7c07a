/*
 * Holds the recipe intros keyed by string, and formats an intro by turning escaped "\n" sequences
 * into line breaks and trimming it. The language code comes from the app's current locale.
 */
package util

import locale.AppLocale

/** The localized recipe intros that the main screen loads from the assets. */
object RecipeHelper {
    val introMap = HashMap<String, String>()

    /** The asset folder name of the current language, such as "en". */
    fun languageCode(): String = AppLocale.current.language

    /** The intro as shown: trimmed, with escaped line breaks turned into real ones. */
    fun formatIntro(intro: String): String = intro.replace("\\n", "\n").trim()
}
