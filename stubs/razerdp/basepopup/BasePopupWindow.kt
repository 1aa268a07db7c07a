// Stand-in for BasePopup 3.x's BasePopupWindow (io.github.razerdp:BasePopup, not served on Maven Central): a
// PopupWindow of the given size that shows its content at its gravity in the anchor's window (the window's own
// when there is no anchor); only the members the app uses.
package razerdp.basepopup

import android.app.Activity
import android.content.Context
import android.view.Gravity
import android.view.View
import android.widget.PopupWindow

open class BasePopupWindow(private val ownerContext: Context, width: Int, height: Int) {
    /** The popup's settings; the gravity modes are the library's GravityMode as the app gives them (1, 2). */
    class BasePopupHelper {
        var horizontalGravityMode = 0
        var verticalGravityMode = 0
        var popupGravity = Gravity.NO_GRAVITY
        var flags = 0

        fun setFlag(flag: Int, on: Boolean) {
            flags = if (on) flags or flag else flags and flag.inv()
        }
    }

    protected val mHelper = BasePopupHelper()
    val popupWindow = PopupWindow(width, height)

    fun setContentView(view: View) {
        popupWindow.contentView = view
    }

    fun tryToShowPopup(anchor: View?, positionMode: Boolean) {
        popupWindow.showAtLocation(anchor ?: (ownerContext as Activity).window.decorView, mHelper.popupGravity, 0, 0)
    }

    open fun dismiss() {
        popupWindow.dismiss()
    }
}
