// Stand-in for the crash-reporting service: recorded exceptions go to Logcat.
package crash

import android.util.Log

class CrashReporter private constructor() {
    fun recordException(throwable: Throwable) {
        Log.e("CrashReporter", "recorded exception", throwable)
    }

    companion object {
        private val instance = CrashReporter()

        @JvmStatic
        fun getInstance() = instance
    }
}
