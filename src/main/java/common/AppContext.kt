/*
 * Keeps the application context, not an activity, so holding it never keeps a screen alive.
 */
package common

import android.content.Context

/** Holds the application context, set by TheApp when the process starts. */
object AppContext {
    private lateinit var context: Context

    fun init(context: Context) {
        this.context = context.applicationContext
    }

    /**
     * Calling this before init throws, since the lateinit field is still unset.
     */
    @JvmStatic
    fun get(): Context = context
}
