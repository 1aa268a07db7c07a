/*
 * One Kotpref flag, true by default, read and written only through the two functions.
 */
package settings

import com.chibatching.kotpref.KotprefModel

/** Whether a new blood-sugar record asks for its condition. */
object ConditionSettings : KotprefModel() {
    private var askCondition by booleanPref(true)

    fun isAskEnabled(): Boolean = askCondition

    fun setAskEnabled(enabled: Boolean) {
        askCondition = enabled
    }
}
