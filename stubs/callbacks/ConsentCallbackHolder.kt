// Part of the consent stand-in: the callback given to ConsentManager.init; with no form it marks consent as settled.
package callbacks

import consent.ConsentManager
import helper.ConsentState

object ConsentCallbackHolder {
    @JvmField
    val callback = object : ConsentManager.Callback {
        override fun onComplete() {
            ConsentState.needShow = false
            ConsentState.callback?.onComplete()
        }
    }
}
