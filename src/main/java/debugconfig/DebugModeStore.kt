/*
 * Reads the developer debug switch, which stays false until something writes true under
 * is_app_debug_open.
 */
package debugconfig

import android.content.Context

/** The developer menu's debug-mode switch, kept in the `debug_sp` preferences. */
object DebugModeStore {
    @JvmStatic
    fun isDebugOpen(context: Context): Boolean =
        context.getSharedPreferences("debug_sp", Context.MODE_PRIVATE).getBoolean("is_app_debug_open", false)
}
