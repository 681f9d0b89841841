/*
 * Declares test storage: nullable lookup by id, lookup by one or more category ids, and deletion
 * by one or several ids.
 */
package ru.ralvodex.rulearn.database.repositories

import ru.ralvodex.rulearn.database.models.TestModel

interface TestRepository: BaseRepository<TestModel> {
    fun getById(testId: Int) : TestModel?
    fun getByCategoryId(categoryId: Int) : List<TestModel>
    fun getByCategoryIds(categoryIds: List<Int>) : List<TestModel>
    fun deleteByIds(ids: List<Int>)
    fun deleteById(id: Int)
}
