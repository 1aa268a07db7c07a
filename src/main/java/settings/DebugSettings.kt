package settings

import com.chibatching.kotpref.KotprefModel

/** Switches of the developer menu. */
object DebugSettings : KotprefModel() {
    var alwaysShowGuide by booleanPref(false)
}
