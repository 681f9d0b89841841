/*
 * Contract for storing, removing and reading the last request date per model type.
 */
package ru.ralvodex.rulearn.database

import rx.Observable

interface DatabaseDateProvider {
    fun setDbLastDate(type: ModelType, date: Long?)
    fun removeDbLastDate(type: ModelType)
    fun getDbLastDate(type: ModelType): Observable<Long>
}
