// Stand-in for the user-consent (privacy form) service: no form is ever needed, so init reports completion at once
// and consentForm stays null.
package consent

import android.app.Activity
import android.content.Context

class ConsentManager private constructor() {
    interface Callback {
        fun onComplete()
    }

    interface Listener {
        fun onShowForm()
        fun onFailed(message: String)
    }

    interface ConsentForm {
        fun show(activity: Activity, onDismiss: ConsentDismissListener)
    }

    var consentForm: ConsentForm? = null
    var listener: Listener? = null

    fun init(activity: Activity, callback: Callback) {
        callback.onComplete()
    }

    companion object {
        private val instance = ConsentManager()

        @JvmStatic
        fun getInstance() = instance
    }
}

/** Called when the consent form closes. */
class ConsentDismissListener(private val manager: ConsentManager, private val context: Context) {
    fun onDismissed() {}
}
