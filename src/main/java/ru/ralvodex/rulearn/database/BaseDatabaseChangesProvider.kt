/*
 * Broadcasts database-change signals through one publish relay: checkDbChangesByModelType pushes a
 * model type, and subscribers get Unit ticks, either for every type or for one.
 */
package ru.ralvodex.rulearn.database

import com.jakewharton.rxrelay.PublishRelay

import rx.Observable

class BaseDatabaseChangesProvider : DatabaseChangesProvider {

    /**
     * A publish relay reaches only current subscribers, so earlier signals are not replayed.
     */
    private val dbChangesRelay = PublishRelay.create<ModelType>()
    override val dbChanges: Observable<Unit> = dbChangesRelay.map { Unit }

    override fun getDbChangesByModelType(modelType: ModelType): Observable<Unit> {
        return dbChangesRelay.filter { it == modelType }.map { Unit }
    }

    override fun checkDbChangesByModelType(modelType: ModelType) {
        dbChangesRelay.call(modelType)
    }
}
