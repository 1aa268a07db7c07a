/*
 * Looks up a string resource in a chosen locale without changing the app's own language.
 */
package text

import android.content.Context
import android.content.res.Configuration
import java.util.Locale

object LocaleTextHelper {
    /** The string [res] as it reads in [locale]. */
    @JvmStatic
    fun getLocalizedString(locale: Locale, res: Int, context: Context): String {
        // Copying the configuration leaves the context's own locale untouched. The derived context
        // then resolves [res] in the new locale.
        val config = Configuration(context.resources.configuration)
        config.setLocale(locale)
        return context.createConfigurationContext(config).getString(res)
    }
}
