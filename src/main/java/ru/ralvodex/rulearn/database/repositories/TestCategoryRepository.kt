/*
 * Declares storage operations for test categories on top of the shared base repository: child
 * lookup by parent in random order, progress updates, full-info listing by an optional parent id,
 * nullable lookup by id, and deletion by one or several ids.
 */
package ru.ralvodex.rulearn.database.repositories

import ru.ralvodex.rulearn.database.models.TestCategoryFullInfoModel
import ru.ralvodex.rulearn.database.models.TestCategoryModel
import ru.ralvodex.rulearn.database.models.TestCategoryProgressModel

interface TestCategoryRepository: BaseRepository<TestCategoryModel> {
    fun getAllRandomlyBy(parentCategoryId: Int): List<TestCategoryModel>
    fun updateCategoryProgress(progressState: TestCategoryProgressModel)
    fun getById(id: Int): TestCategoryModel?
    fun getCategories(parentCategoryId: Int?): List<TestCategoryFullInfoModel>
    fun deleteByIds(ids: List<Int>)
    fun deleteById(id: Int)
}
