/*
 * Holds the picked row of the language list as process-wide state.
 */
package language

/** The row picked in the language list; -1 before a pick. */
object LanguageSelection {
    var selectedPosition = -1
}
