/*
 * Passes the paste action of the text context menu to an optional listener just before the normal
 * paste runs.
 */
package heartrate.heartratemonitor.heartrateapp.heartratetracker.view

import android.content.Context
import android.util.AttributeSet

import androidx.appcompat.widget.AppCompatEditText

import listeners.PasteListener

class MyEditText(context: Context, attrs: AttributeSet): AppCompatEditText(context, attrs) {
    private var pasteListener: PasteListener? = null
    override fun onTextContextMenuItem(id: Int): Boolean {
        // Other menu actions skip the listener, and with no listener set the paste runs unchanged.
        if (id == android.R.id.paste) pasteListener?.onPaste()
        return super.onTextContextMenuItem(id)
    }

    fun setPasteListener(listener: PasteListener) {
        pasteListener = listener
    }
}
