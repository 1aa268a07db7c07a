/*
 * Shows a full-width, content-height popup built from LayoutAddRecordBinding, with confirm, cancel
 * and close controls that forward to the caller's lambdas. showAnchored and dismiss wrap the base
 * popup calls so that any exception is printed rather than thrown.
 */
package heartrate.heartratemonitor.heartrateapp.heartratetracker.dialog

import android.content.Context
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import databinding.LayoutAddRecordBinding
import ext.click as onClick
import razerdp.basepopup.BasePopupWindow

class AddPopupWindow(
    context: Context,
    private val onConfirm: () -> Unit,
    private val onCancel: () -> Unit
) : BasePopupWindow(context, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT) {

    private val binding: LayoutAddRecordBinding = LayoutAddRecordBinding.inflate(LayoutInflater.from(context))

    init {
        mHelper.horizontalGravityMode = 1
        mHelper.verticalGravityMode = 2
        mHelper.popupGravity = Gravity.BOTTOM or Gravity.CENTER_HORIZONTAL
        setContentView(binding.root)
        // Confirm goes to onConfirm, while both cancel and close go to onCancel; none of these
        // handlers dismisses the popup itself here.
        binding.run {
            cApp.btnConfirm.onClick { onConfirm() }
            cApp.btnCancel.onClick {onCancel()}
            btnClose.onClick {onCancel()}

        }

    }

    fun showAnchored(anchor: View?){
        try {
            mHelper.apply {
                // The flag follows whether an anchor was given, so a null anchor clears it. Since
                // init already sets BOTTOM or CENTER_HORIZONTAL, the BOTTOM fallback below applies
                // only if popupGravity was cleared after construction.
                val withAnchor = anchor != null
                setFlag(512, withAnchor)
                // default to bottom when no gravity is set
                if (withAnchor && (popupGravity == Gravity.NO_GRAVITY || popupGravity == -1)) {
                    popupGravity = Gravity.BOTTOM
                }
            }
            tryToShowPopup(anchor, false)
        }catch (e: Exception){
            e.printStackTrace()
        }
    }

    override fun dismiss() {
       try {
           super.dismiss()
       }catch (e: Exception){
           e.printStackTrace()
       }
    }
}
