/*
 * Stores, removes and reads the last request date for each model type through VersionRepository,
 * and defers the read until subscription.
 */
package ru.ralvodex.rulearn.database

import ru.ralvodex.rulearn.database.repositories.VersionRepository

import rx.Observable

class BaseDatabaseDateProvider(
    private val versionRepository: VersionRepository
) : DatabaseDateProvider {

    override fun setDbLastDate(type: ModelType, date: Long?) {
        versionRepository.put(type, date)
    }

    override fun removeDbLastDate(type: ModelType) {
        versionRepository.delete(type)
    }

    override fun getDbLastDate(type: ModelType): Observable<Long> {
        return Observable.fromCallable {
            // With no stored record, the !! throws, and fromCallable delivers that as onError.
            versionRepository.get(type)!!.requestDate()
        }
    }
}
