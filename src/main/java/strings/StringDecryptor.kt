/*
 * Static string helpers that Java can call directly: two pass-through accessors that ignore their
 * key, and a setter for an EditText's text.
 */
package strings

import android.widget.EditText

/**
 * The app's hidden-string accessor. The texts are kept hidden in this source: every call hands back its first
 * argument unchanged and nothing is decoded.
 */
object StringDecryptor {
    @JvmStatic
    fun decrypt(value: String, key: String): String = value

    @JvmStatic
    fun decode(value: String, key: String): String = value

    /** Puts [text] in [view]. */
    @JvmStatic
    fun setText(view: EditText, text: String) = view.setText(text)
}
