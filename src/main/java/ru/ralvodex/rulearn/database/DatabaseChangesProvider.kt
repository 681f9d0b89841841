/*
 * Contract for announcing database changes per model type and observing them, for all types or for
 * one.
 */
package ru.ralvodex.rulearn.database

import rx.Observable

interface DatabaseChangesProvider {
    val dbChanges: Observable<Unit>
    fun getDbChangesByModelType(modelType: ModelType): Observable<Unit>
    fun checkDbChangesByModelType(modelType: ModelType)
}
