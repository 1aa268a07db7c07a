/*
 * Passed to prepareLanguages; invoking it does nothing.
 */
package heartrate.heartratemonitor.heartrateapp.heartratetracker.ui.guide

object LanguageCallback: ()->Unit {
    override fun invoke() {

    }

}
