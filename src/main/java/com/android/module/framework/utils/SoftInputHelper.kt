/*
 * Lifecycle observer that follows a view's global layouts through a GlobalLayoutListener built
 * from this helper, giving the listener access to keyboardVisible and callback. A new listener is
 * registered on every resume and removed on stop and on destroy.
 */
package com.android.module.framework.utils

import android.view.View
import android.view.ViewTreeObserver
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.OnLifecycleEvent
import keyboard.GlobalLayoutListener

class SoftInputHelper(@JvmField var view: View, @JvmField val callback: (Boolean) -> Unit) : LifecycleObserver {
    @JvmField
    var keyboardVisible = false
    @JvmField
    var layoutListener: ViewTreeObserver.OnGlobalLayoutListener? = null

    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    private fun onDestroy() {
        unregisterListener()
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_RESUME)
    private fun onResume() {
        // Removing the previous listener first keeps repeated resumes from attaching more than one
        // listener.
        unregisterListener()
        layoutListener = GlobalLayoutListener(this)
        view.viewTreeObserver.addOnGlobalLayoutListener(layoutListener)
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_STOP)
    private fun onStop() {
        unregisterListener()
    }

    fun unregisterListener() {
        // Removes the listener stored at the last resume from the current view's tree observer.
        view.viewTreeObserver.removeOnGlobalLayoutListener(layoutListener)
    }
}
