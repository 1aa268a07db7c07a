/*
 * Text and locale helpers for the knowledge library. They look up article descriptions by resource
 * name, report the app's and the system's language and layout direction, and build an article's
 * text from a localized template and its title.
 */
package helper

import android.content.Context
import android.content.res.Resources
import android.view.View
import java.util.Locale
import knowledge.KnowledgeId
import locale.AppLocale
import text.LocaleTextHelper
import com.honor.ctss.tjzj.R

/** Text helpers of the knowledge library. */
object SystemUtils {
    /** Tag of the screen the articles are opened from, for the event log. */
    @JvmStatic
    fun getSourceTag(): String = "info"

    /** Text is always sized to fit. */
    @JvmStatic
    fun isAutoSizeDisabled(): Boolean = false

    /** The article description stored under [descKey], or "" when there is none. */
    @JvmStatic
    fun buildDesc(context: Context?, descKey: String, sourceTag: String, short: Boolean): CharSequence {
        // No context gives "".
        context ?: return ""
        // Looks the string up by its resource name; 0 means there is no such string.
        val id = context.resources.getIdentifier(descKey, "string", context.packageName)
        return if (id == 0) "" else context.getText(id)
    }

    /** The language the app shows, such as "en". */
    @JvmStatic
    fun currentLanguage(): String = AppLocale.current.language

    /** True when the app shows its default language, English, in which the articles are written. */
    @JvmStatic
    fun isDefaultLanguage(): Boolean = currentLanguage() == AppLocale.ENGLISH.locale.language

    /**
     * Reads the device's first locale, not the app's.
     */
    @JvmStatic
    fun isSystemEnglish(): Boolean = Resources.getSystem().configuration.locales[0].language == "en"

    /**
     * This is also the device setting, not the app's.
     */
    @JvmStatic
    fun isSystemRtl(): Boolean = Resources.getSystem().configuration.layoutDirection == View.LAYOUT_DIRECTION_RTL

    /** The text of the article numbered [id] in [language]: paragraphs parted by blank lines; null for no article. */
    @JvmStatic
    fun readKnowledgeText(context: Context, id: String, language: String, short: Boolean): String? {
        // An unknown id gives null.
        val knowledge = KnowledgeId.values().firstOrNull { it.id == id } ?: return null
        val locale = Locale(language)
        // The article's title in that language is put into the knowledge_text template, which is
        // also in that language.
        return LocaleTextHelper.getLocalizedString(locale, R.string.knowledge_text, context)
            .format(LocaleTextHelper.getLocalizedString(locale, knowledge.titleRes, context))
    }
}
