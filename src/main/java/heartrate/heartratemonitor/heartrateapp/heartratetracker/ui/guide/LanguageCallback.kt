package heartrate.heartratemonitor.heartrateapp.heartratetracker.ui.guide

class LanguageCallback {

    object LanguageCallback: ()->Unit {
        override fun invoke() {

        }

    }
}
