/*
 * Guide flags kept in Kotpref. homeBackFlag is a view of AppPrefs.guideFinished, so writing either
 * one changes both.
 */
package settings

import com.chibatching.kotpref.KotprefModel
import prefs.AppPrefs

/** Flags of the first-run guide. */
object LanguageSettings : KotprefModel() {
    /** Set by the guide's Next: the guide is done, so the splash goes straight to the main screen. */
    var homeBackFlag by AppPrefs::guideFinished
    /**
     * Both of these flags start true.
     */
    var guideAddWidgetFlag by booleanPref(true)
    var v129Flag by booleanPref(true)
    var typeResult by stringPref("")
}
