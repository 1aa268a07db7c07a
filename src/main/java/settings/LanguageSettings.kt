package settings

import com.chibatching.kotpref.KotprefModel

/** Flags of the first-run guide. */
object LanguageSettings : KotprefModel() {
    var homeBackFlag by booleanPref(false)
    var guideAddWidgetFlag by booleanPref(true)
    var v129Flag by booleanPref(true)
}
