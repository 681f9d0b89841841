/*
 * Reports the helper's schema version together with the force-update flag that a migration may
 * set.
 */
package ru.ralvodex.rulearn.database

import android.database.sqlite.SQLiteOpenHelper

import rx.Observable

class BaseDatabaseVersionProvider(private val commonDbHelper: SQLiteOpenHelper) : DatabaseVersionProvider {
    override var shouldForceUpdate: Boolean = false

    override fun getDbVersion(): Observable<VersionWrapper> {
        // Opening the database may run onCreate or onUpgrade first, so the flag is read after any
        // migration sets it.
        val version = commonDbHelper.readableDatabase.version
        return Observable.just(VersionWrapper(version, shouldForceUpdate))
    }
}
