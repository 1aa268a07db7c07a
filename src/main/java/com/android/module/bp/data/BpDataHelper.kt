/*
 * Copies TheApp's current session into AppDataHolder; the context is ignored, so it only needs to
 * run after TheApp has its session.
 */
package com.android.module.bp.data

import android.content.Context
import heartrate.heartratemonitor.heartrateapp.heartratetracker.TheApp

/** Hands the app's database session to the blood-pressure module. */
object BpDataHelper {
    fun init(@Suppress("UNUSED_PARAMETER") context: Context) {
        AppDataHolder.database = TheApp.daoSession
    }
}
