package helper

import android.content.Context

/** Text helpers of the knowledge library. */
object SystemUtils {
    /** Tag of the screen the articles are opened from, for the event log. */
    @JvmStatic
    fun getSourceTag(): String = "info"

    /** Text is sized to fit unless the user asked for the system's large fonts. */
    @JvmStatic
    fun isAutoSizeDisabled(): Boolean = false

    /** The article description stored under [descKey], or "" when there is none. */
    @JvmStatic
    fun buildDesc(context: Context?, descKey: String, sourceTag: String, short: Boolean): CharSequence {
        context ?: return ""
        val id = context.resources.getIdentifier(descKey, "string", context.packageName)
        return if (id == 0) "" else context.getText(id)
    }
}
