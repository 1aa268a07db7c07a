/*
 * Creates one DAO per entity from the master's config map and registers each DAO under its entity
 * class. This lets the base session's generic entity calls find the right DAO.
 */
package session

import bpmodel.BPRecord
import com.android.module.bmi.db.BMIDataBean
import com.android.module.bmi.db.gen.BMIDataBeanDao
import com.android.module.bp.data.BPRecordDao
import com.android.module.bs.data.BSRecordDao
import heartrate.heartratemonitor.heartrateapp.heartratetracker.db.HeartRateInfo
import heartrate.heartratemonitor.heartrateapp.heartratetracker.db.gen.HeartRateInfoDao
import model.BsRecord
import org.greenrobot.greendao.AbstractDao
import org.greenrobot.greendao.AbstractDaoSession
import org.greenrobot.greendao.database.Database
import org.greenrobot.greendao.identityscope.IdentityScopeType
import org.greenrobot.greendao.internal.DaoConfig

/** The database session: one DAO per entity. */
class DaoSession(
    db: Database, type: IdentityScopeType, daoConfigMap: Map<Class<out AbstractDao<*, *>>, DaoConfig>
) : AbstractDaoSession(db) {
    /**
     * Each DAO gets a clone of the shared config, so its identity scope (its entity cache) belongs
     * to this session and not to other sessions.
     */
    val heartRateInfoDao = HeartRateInfoDao(daoConfigMap.getValue(HeartRateInfoDao::class.java).clone().also {
        it.initIdentityScope(type)
    }, this)

    val bpRecordDao = BPRecordDao(daoConfigMap.getValue(BPRecordDao::class.java).clone().also {
        it.initIdentityScope(type)
    }, this)

    val bsRecordDao = BSRecordDao(daoConfigMap.getValue(BSRecordDao::class.java).clone().also {
        it.initIdentityScope(type)
    }, this)

    val bmiDataBeanDao = BMIDataBeanDao(daoConfigMap.getValue(BMIDataBeanDao::class.java).clone().also {
        it.initIdentityScope(type)
    }, this)

    /**
     * Kotlin runs property initializers and init blocks in source order, so the DAOs exist when
     * this block registers them. Moving this block above the properties would register nulls.
     */
    init {
        registerDao(HeartRateInfo::class.java, heartRateInfoDao)
        registerDao(BPRecord::class.java, bpRecordDao)
        // The entity class must be the one this DAO maps, because entity-based calls are routed by
        // class.
        registerDao(BsRecord::class.java, bsRecordDao)
        registerDao(BMIDataBean::class.java, bmiDataBeanDao)
    }
}
