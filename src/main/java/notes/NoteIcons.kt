/*
 * Supplies an empty list of note colours.
 */
package notes

/** The colours of the note tags in the notes picker: none are given, so the chips keep their own. */
object NoteIcons {
    val icons: List<Int> = emptyList()
}
