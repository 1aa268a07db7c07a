package heartrate.heartratemonitor.heartrateapp.heartratetracker.dialog

import android.content.Context
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import databinding.LayoutAddRecordBinding
import extensions.onClick
import razerdp.basepopup.BasePopupWindow

class AddPopupWindow(
    context: Context,
    private val onConfirm: () -> Unit,
    private val onCancel: () -> Unit
) : BasePopupWindow(context, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT) {

    private val binding: LayoutAddRecordBinding = LayoutAddRecordBinding.inflate(LayoutInflater.from(context))

    init {
        j.z = 1
        j.A = 2
        j.B = Gravity.BOTTOM or Gravity.CENTER_HORIZONTAL
        setContentView(binding.root)
        binding.run {
            cApp.btnConfirm.onClick { onConfirm() }
            cApp.btnCancel.onClick {onCancel()}
            btnClose.onClick {onCancel()}

        }

    }

    fun showAnchored(anchor: View?){
        try {
            j.apply {
                val withAnchor = anchor != null
                p(512, withAnchor)
                // default to bottom when no gravity is set
                if (withAnchor && (B == Gravity.NO_GRAVITY || B == -1)) {
                    B = Gravity.BOTTOM
                }
            }
            s(anchor, false)
        }catch (e: Exception){
            e.printStackTrace()
        }
    }

    override fun i() {
       try {
           super.i()
       }catch (e: Exception){
           e.printStackTrace()
       }
    }
}
