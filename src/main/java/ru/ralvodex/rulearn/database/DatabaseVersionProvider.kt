/*
 * Exposes a force-update flag and a stream of wrapped database versions.
 */
package ru.ralvodex.rulearn.database

import rx.Observable

interface DatabaseVersionProvider {
    var shouldForceUpdate: Boolean

    fun getDbVersion(): Observable<VersionWrapper>
}
