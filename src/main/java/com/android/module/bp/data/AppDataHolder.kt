/*
 * Stays null until then, so readers must handle the null case.
 */
package com.android.module.bp.data

import session.DaoSession

/** The database the blood-pressure screens use; [BpDataHelper.init] sets it. */
object AppDataHolder {
    var database: DaoSession? = null
}
