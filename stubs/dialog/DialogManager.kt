// Stand-in for the in-app review service's prompt: with no store service, nothing is shown.
package dialog

import android.app.Activity

class DialogOptions(val fromUser: Boolean)

object DialogManager {
    @JvmStatic
    fun show(activity: Activity, options: DialogOptions) {}
}
