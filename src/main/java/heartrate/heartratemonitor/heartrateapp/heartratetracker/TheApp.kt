package heartrate.heartratemonitor.heartrateapp.heartratetracker

import android.app.Application
import com.chibatching.kotpref.Kotpref
import common.AppContext

/** The application: sets up the context holder and the preference stores that the screens read from the start. */
class TheApp : Application() {
    override fun onCreate() {
        super.onCreate()
        AppContext.init(this)
        Kotpref.init(this)
    }
}
