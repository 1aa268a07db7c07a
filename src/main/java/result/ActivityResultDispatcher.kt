/*
 * One mutable slot: setting callback replaces any earlier one, and whoever reads it must handle
 * null.
 */
package result

import android.content.Intent

/** Hands activity results that the main screen does not handle itself to whoever waits for them. */
object ActivityResultDispatcher {
    fun interface Callback {
        fun onResult(requestCode: Int, resultCode: Int, data: Intent?)
    }

    var callback: Callback? = null
}
