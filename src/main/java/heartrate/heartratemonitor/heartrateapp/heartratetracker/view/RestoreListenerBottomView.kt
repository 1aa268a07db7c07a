/*
 * Extends BaseBottomView with one optional callback that fires after the view's saved state has
 * been restored.
 */
package heartrate.heartratemonitor.heartrateapp.heartratetracker.view

import android.content.Context
import android.os.Parcelable
import android.util.AttributeSet

import navigationbar.BaseBottomView

class RestoreListenerBottomView(context: Context, attrs: AttributeSet?) :
    BaseBottomView(context, attrs) {
    private var onRestoreListener: OnRestoreListener? = null

    fun getOnRestoreListener(): OnRestoreListener? {
        return onRestoreListener
    }

    fun setOnRestoreListener(restoreListener: OnRestoreListener?) {
        onRestoreListener = restoreListener
    }

    override fun onRestoreInstanceState(state: Parcelable?) {
        super.onRestoreInstanceState(state)
        // Runs after super, so the listener sees the restored state. With no listener, restoring
        // behaves as in the base class.
        onRestoreListener?.onRestore()
    }
    fun interface OnRestoreListener {
        fun onRestore()
    }
}
