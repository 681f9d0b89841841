/*
 * Specialises the generic conductor for tests grouped in question categories. It adds writing
 * category progress, listing full category info under an optional parent id, and reading the exam
 * items of a parent category.
 */
package ru.ralvodex.rulearn.database.conductors

import ru.ralvodex.rulearn.database.models.TestCategoryFullInfoModel
import ru.ralvodex.rulearn.database.models.TestCategoryProgressModel
import ru.ralvodex.rulearn.network.models.QuestionCategory
import ru.ralvodex.rulearn.network.models.Test
import rx.Observable

interface TestRepositoriesConductor : RepositoriesConductor<QuestionCategory, Test> {
    fun updateCategoryProgress(testProgress: TestCategoryProgressModel): Observable<Unit>

    fun getCategories(parentCategoryId: Int?): Observable<List<TestCategoryFullInfoModel>>

    fun getExamItemsBy(parentCategoryId: Int): Observable<List<Test>>
}
