/*
 * Builds greenDAO's schema for four entities. The constructor registers each DAO class, which
 * fills the config map that newSession hands to DaoSession. OpenHelper creates all four tables
 * when the database is new.
 */
package session

import android.content.Context
import com.android.module.bmi.db.gen.BMIDataBeanDao
import com.android.module.bp.data.BPRecordDao
import com.android.module.bs.data.BSRecordDao
import heartrate.heartratemonitor.heartrateapp.heartratetracker.db.gen.HeartRateInfoDao
import org.greenrobot.greendao.AbstractDaoMaster
import org.greenrobot.greendao.database.Database
import org.greenrobot.greendao.database.DatabaseOpenHelper
import org.greenrobot.greendao.identityscope.IdentityScopeType

/** Opens the schema's DAOs on a database; [OpenHelper] creates the tables on first use. */
class DaoMaster(db: Database) : AbstractDaoMaster(db, SCHEMA_VERSION) {
    init {
        // Every DAO that DaoSession looks up with getValue must be registered here. Otherwise
        // creating a session throws NoSuchElementException.
        registerDaoClass(HeartRateInfoDao::class.java)
        registerDaoClass(BPRecordDao::class.java)
        registerDaoClass(BSRecordDao::class.java)
        registerDaoClass(BMIDataBeanDao::class.java)
    }

    /**
     * The Session scope caches loaded entities, so within one session a row maps to one object.
     */
    override fun newSession() = DaoSession(db, IdentityScopeType.Session, daoConfigMap)

    override fun newSession(type: IdentityScopeType) = DaoSession(db, type, daoConfigMap)

    class OpenHelper(context: Context, name: String) : DatabaseOpenHelper(context, name, SCHEMA_VERSION) {
        override fun onCreate(db: Database) {
            // ifNotExists is false because onCreate only runs on a newly created database.
            HeartRateInfoDao.createTable(db, false)
            BPRecordDao.createTable(db, false)
            BSRecordDao.createTable(db, false)
            BMIDataBeanDao.createTable(db, false)
        }
    }

    companion object {
        /**
         * Passed to both the master and the open helper, so the two agree on the version.
         */
        const val SCHEMA_VERSION = 1
    }
}
