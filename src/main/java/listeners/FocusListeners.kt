/*
 * Two focus callbacks for UnderLineEditTextContainer. One passes its inner field's focus events on
 * to every listener in the container's list. The other switches the underline flag and redraws.
 */
package listeners

import android.view.View
import heartrate.heartratemonitor.heartrateapp.heartratetracker.view.UnderLineEditTextContainer

/** Passes the focus changes of the container's text field to the container's focus listeners. */
class InnerFocusListener(private val container: UnderLineEditTextContainer) : View.OnFocusChangeListener {
    override fun onFocusChange(v: View, hasFocus: Boolean) {
        container.focusListeners.forEach { it.onFocusChange(v, hasFocus) }
    }
}

/** Shows the container's underline while its text field has the focus. */
class ContainerFocusListener(private val container: UnderLineEditTextContainer) : View.OnFocusChangeListener {
    override fun onFocusChange(v: View, hasFocus: Boolean) {
        container.showUnderline = hasFocus
        // Asks for a redraw so that the next draw uses the new showUnderline value.
        container.invalidate()
    }
}
