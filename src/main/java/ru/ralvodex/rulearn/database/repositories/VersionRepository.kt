/*
 * Declares a store of version records keyed by model type, each written with an optional request
 * date, plus whole-table deletion and row counting.
 */
package ru.ralvodex.rulearn.database.repositories

import ru.ralvodex.rulearn.database.ModelType
import ru.ralvodex.rulearn.database.models.VersionModel

interface VersionRepository {
    fun put(modelType: ModelType, requestDate: Long?)

    fun get(modelType: ModelType): VersionModel?

    fun delete(modelType: ModelType)

    fun deleteTable()

    fun getRowsCount(): Long
}
