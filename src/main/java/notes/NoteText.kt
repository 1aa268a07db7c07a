package notes

import android.content.Context
import util.LocaleTextHelper

/** The text a note tag shows (the [colors] of the note icons do not change it). */
fun String?.toNoteText(context: Context, @Suppress("UNUSED_PARAMETER") colors: List<Int>): String =
    LocaleTextHelper.getNoteText(this ?: "", context)
