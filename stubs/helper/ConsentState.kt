// Part of the consent stand-in: whether a consent form still has to be shown, and who waits for it.
package helper

object ConsentState {
    interface Callback {
        fun onComplete()
    }

    var needShow = false
    var callback: Callback? = null
}
