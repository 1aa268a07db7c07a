package text

import android.content.Context
import android.content.res.Configuration
import java.util.Locale

object LocaleTextHelper {
    /** The string [resId] in [locale], whatever language the app shows. */
    @JvmStatic
    fun getLocalizedString(locale: Locale, resId: Int, context: Context): String {
        val config = Configuration(context.resources.configuration)
        config.setLocale(locale)
        return context.createConfigurationContext(config).getString(resId)
    }
}
