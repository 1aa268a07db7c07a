/*
 * A single-method callback, so a Kotlin lambda can implement it.
 */
package listeners

/** Told when the user pastes into a MyEditText. */
fun interface PasteListener {
    fun onPaste()
}
