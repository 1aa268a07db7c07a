/*
 * A thin wrapper over android.util.Log: each Tree writes info and debug lines under its own tag,
 * and root and tree are one shared instance.
 */
package logging

import android.util.Log

/** The app's log: a root tree, named trees from [tag], all written to Logcat. */
object Logger {
    class Tree(private val tag: String) {
        fun log(message: String) {
            Log.i(tag, message)
        }

        fun debug(message: String) {
            Log.d(tag, message)
        }

        /**
         * A short alias for debug.
         */
        fun d(message: String) = debug(message)
    }

    @JvmField
    val root = Tree("HeartRate")

    @JvmField
    val tree = root

    @JvmStatic
    fun tag(tag: String) = Tree(tag)

    @JvmStatic
    fun debug(message: String) = root.debug(message)
}
