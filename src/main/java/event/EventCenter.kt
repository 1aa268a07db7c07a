/*
 * Keeps one shared map from each listener to the event names it wants. post queues delivery on the
 * main looper, so listeners run later and in registration order, never inside post itself.
 */
package event

import android.os.Handler
import android.os.Looper

/** The app's event bus: a posted event reaches, on the main thread, every listener that listens for its name. */
class EventCenter private constructor() {
    fun interface Listener {
        fun onEvent(event: String, vararg args: Any?)
    }

    /**
     * Registering the same listener again replaces its names rather than adding to them, and keeps
     * its original place in the order.
     */
    private val listeners = LinkedHashMap<Listener, Array<String>>()
    private val handler = Handler(Looper.getMainLooper())

    fun register(listener: Listener, events: Array<String>) {
        listeners[listener] = events
    }

    fun unregister(listener: Listener) {
        listeners.remove(listener)
    }

    fun post(event: String, vararg args: Any?) {
        handler.post {
            // Iterating over a copy lets a listener register or unregister during delivery without
            // disturbing this loop.
            for ((listener, events) in listeners.entries.toList()) {
                if (event in events) listener.onEvent(event, *args)
            }
        }
    }

    companion object {
        private val instance = EventCenter()

        @JvmStatic
        fun getInstance() = instance
    }
}
