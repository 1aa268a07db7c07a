package notes

/** The colours of the note tags in the notes picker; the picker is not written yet, so there are none. */
object NoteIcons {
    val icons: List<Int> = emptyList()
}
