/*
 * Starts the application by setting up the shared context, the preference library and the database
 * session the screens share.
 */
package heartrate.heartratemonitor.heartrateapp.heartratetracker

import android.app.Application
import com.chibatching.kotpref.Kotpref
import common.AppContext
import session.DaoMaster
import session.DaoSession

/** The application: sets up the context holder, the preference stores and the database that the screens read. */
class TheApp : Application() {
    override fun onCreate() {
        super.onCreate()
        // These helpers are ready before any screen opens; reading the lateinit daoSession before
        // onCreate has run throws.
        AppContext.init(this)
        Kotpref.init(this)
        daoSession = DaoMaster(DaoMaster.OpenHelper(this, "heart_rate.db").writableDb).newSession()
    }

    companion object {
        lateinit var daoSession: DaoSession
    }
}
