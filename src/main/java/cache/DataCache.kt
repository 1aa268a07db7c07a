/*
 * Keeps one process-wide map, shared by every caller.
 */
package cache

import android.content.Context

/** Data the screens share while they are open; the result screen releases it when it closes. Nothing fills it yet. */
class DataCache private constructor() {
    private val entries = HashMap<String, Any?>()

    fun release() {
        entries.clear()
    }

    companion object {
        private val instance = DataCache()

        /**
         * The context is ignored; every call returns the same instance.
         */
        @JvmStatic
        fun getInstance(@Suppress("UNUSED_PARAMETER") context: Context) = instance
    }
}
