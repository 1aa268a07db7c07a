/*
 * Answers right-to-left questions in two ways. One reads the default Locale each call, the other
 * the context's configuration. These can differ when a context carries a configuration other than
 * the default locale. Setup does nothing, and from returns the application context.
 */
package util

import android.content.Context
import android.text.TextUtils
import java.util.Locale

object RtlUtils {
    /** True when the current locale is written right to left. */
    @JvmStatic
    fun isRtl(): Boolean =
        TextUtils.getLayoutDirectionFromLocale(Locale.getDefault()) == android.view.View.LAYOUT_DIRECTION_RTL

    /** Nothing to prepare: [isRtl] reads the current locale each time it is asked. */
    @JvmStatic
    fun setup(context: Context) {}

    /** The context reminders are kept through (ReminderStore.setReminders): the application's. */
    @JvmStatic
    fun from(context: Context): Context = context.applicationContext

    /** True when [context] is laid out right to left. */
    @JvmStatic
    fun isRtl(context: Context): Boolean =
        context.resources.configuration.layoutDirection == android.view.View.LAYOUT_DIRECTION_RTL
}
