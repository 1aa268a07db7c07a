/*
 * Lists the languages the app offers and switches the app's resources to one of them. current
 * looks up the saved language index in supportedLocales: an index of 2 gives German, and an index
 * outside 0..16 falls back to the device's first locale. setLocale applies a language and then
 * recreates the activity, so its views are inflated again with the new strings. apply alone
 * changes the resources but not the views already shown.
 */
package locale

import android.app.Activity
import android.content.res.Resources
import java.util.Locale
import settings.BPSettings

/** A language the app can be shown in: its own name for itself and its locale. */
data class AppLocaleItem(val name: String, val locale: Locale)

/** The app's languages and the one in use. */
object AppLocale {
    val ENGLISH = AppLocaleItem("English", Locale.ENGLISH)
    val ARABIC = AppLocaleItem("\u0627\u0644\u0639\u0631\u0628\u064a\u0629", Locale("ar"))
    val GERMAN = AppLocaleItem("Deutsch", Locale.GERMAN)
    val SPANISH = AppLocaleItem("Espa\u00f1ol", Locale("es"))
    val FRENCH = AppLocaleItem("Fran\u00e7ais", Locale.FRENCH)
    val JAPANESE = AppLocaleItem("\u65e5\u672c\u8a9e", Locale.JAPANESE)
    val KOREAN = AppLocaleItem("\ud55c\uad6d\uc5b4", Locale.KOREAN)
    val PORTUGUESE = AppLocaleItem("Portugu\u00eas", Locale("pt"))
    val RUSSIAN = AppLocaleItem("\u0420\u0443\u0441\u0441\u043a\u0438\u0439", Locale("ru"))
    val TURKISH = AppLocaleItem("T\u00fcrk\u00e7e", Locale("tr"))
    val CHINESE_SIMPLIFIED = AppLocaleItem("\u7b80\u4f53\u4e2d\u6587", Locale.SIMPLIFIED_CHINESE)
    val CHINESE_TRADITIONAL = AppLocaleItem("\u7e41\u9ad4\u4e2d\u6587", Locale.TRADITIONAL_CHINESE)
    val POLISH = AppLocaleItem("Polski", Locale("pl"))
    val ITALIAN = AppLocaleItem("Italiano", Locale.ITALIAN)
    val PERSIAN = AppLocaleItem("\u0641\u0627\u0631\u0633\u06cc", Locale("fa"))
    val DUTCH = AppLocaleItem("Nederlands", Locale("nl"))
    val INDONESIAN = AppLocaleItem("Bahasa Indonesia", Locale("in"))

    /** Every language, in the order the saved language index counts. */
    val supportedLocales = listOf(
        ENGLISH, ARABIC, GERMAN, SPANISH, FRENCH, JAPANESE, KOREAN, PORTUGUESE, RUSSIAN, TURKISH,
        CHINESE_SIMPLIFIED, CHINESE_TRADITIONAL, POLISH, ITALIAN, PERSIAN, DUTCH, INDONESIAN
    )

    /** The chosen language, or the device's while none is chosen. */
    val current: Locale
        get() = supportedLocales.getOrNull(BPSettings.languageIndex)?.locale
            ?: Resources.getSystem().configuration.locales[0]

    /** Shows the app in [item]'s language from now on. */
    fun setLocale(activity: Activity, item: AppLocaleItem) {
        // The order matters: the resources must carry the new locale before recreate inflates the
        // activity again.
        apply(activity, item)
        activity.recreate()
    }

    /** Sets [item]'s language on the app and on [activity], which shows it from its next inflation. */
    fun apply(activity: Activity, item: AppLocaleItem) {
        // Changes the process-wide default, so locale-dependent formatting elsewhere follows the
        // choice too.
        Locale.setDefault(item.locale)
        // Both the application's and the activity's resources are updated, since code that reads
        // strings through either one should see the new language.
        for (resources in listOf(activity.applicationContext.resources, activity.resources)) {
            val config = resources.configuration
            config.setLocale(item.locale)
            // updateConfiguration pushes the changed configuration back, so string lookups resolve
            // against the new locale.
            @Suppress("DEPRECATION")
            resources.updateConfiguration(config, resources.displayMetrics)
        }
    }
}
