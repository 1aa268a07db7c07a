/*
 * Stores the types as one comma-separated string in a private preferences file.
 */
package reminder

import android.content.Context

/** The reminder types waiting to be shown, kept in the app's preferences. */
object ReminderStore {
    private const val FILE = "reminders"
    private const val TYPES = "types"

    @JvmStatic
    fun setReminders(context: Context, types: ArrayList<Int>) {
        // For example, [1, 3] is saved as "1,3".
        context.getSharedPreferences(FILE, Context.MODE_PRIVATE).edit().putString(TYPES, types.joinToString(",")).apply()
    }

    @JvmStatic
    fun getReminders(context: Context): ArrayList<Int> =
        context.getSharedPreferences(FILE, Context.MODE_PRIVATE).getString(TYPES, "")!!
            .split(',').filter { it.isNotEmpty() }.mapTo(ArrayList()) { it.toInt() }
}
