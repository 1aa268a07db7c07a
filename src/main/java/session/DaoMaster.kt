package session

import android.content.Context
import com.android.module.bp.data.BPRecordDao
import heartrate.heartratemonitor.heartrateapp.heartratetracker.db.gen.HeartRateInfoDao
import org.greenrobot.greendao.AbstractDaoMaster
import org.greenrobot.greendao.database.Database
import org.greenrobot.greendao.database.DatabaseOpenHelper
import org.greenrobot.greendao.identityscope.IdentityScopeType

/** Opens the schema's DAOs on a database; [OpenHelper] creates the tables on first use. */
class DaoMaster(db: Database) : AbstractDaoMaster(db, SCHEMA_VERSION) {
    init {
        registerDaoClass(HeartRateInfoDao::class.java)
        registerDaoClass(BPRecordDao::class.java)
    }

    override fun newSession() = DaoSession(db, IdentityScopeType.Session, daoConfigMap)

    override fun newSession(type: IdentityScopeType) = DaoSession(db, type, daoConfigMap)

    class OpenHelper(context: Context, name: String) : DatabaseOpenHelper(context, name, SCHEMA_VERSION) {
        override fun onCreate(db: Database) {
            HeartRateInfoDao.createTable(db, false)
            BPRecordDao.createTable(db, false)
        }

        /** Version 2 adds the blood-pressure table. */
        override fun onUpgrade(db: Database, oldVersion: Int, newVersion: Int) {
            BPRecordDao.createTable(db, true)
        }
    }

    companion object {
        const val SCHEMA_VERSION = 2
    }
}
