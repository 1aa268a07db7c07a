/*
 * Reads and writes one int under one key in the private "language" preferences file.
 */
package prefs

import android.content.Context

private const val PREFS = "language"
private const val KEY_INDEX = "saved_language_index"

/** The language index last saved for the language list, -1 before the first save. */
fun savedLanguageIndex(context: Context): Int =
    context.getSharedPreferences(PREFS, Context.MODE_PRIVATE).getInt(KEY_INDEX, -1)

fun saveLanguageIndex(context: Context, index: Int) {
    // apply() updates the in-memory value at once and writes to disk in the background, so a read
    // that follows sees the new index.
    context.getSharedPreferences(PREFS, Context.MODE_PRIVATE).edit().putInt(KEY_INDEX, index).apply()
}
