/*
 * Declares storage for quiz categories, like the card category repository but without single put
 * or child id lookup: listing by parent, lookup and deletion by id, and progress updates.
 */
package ru.ralvodex.rulearn.database.repositories

import ru.ralvodex.rulearn.database.models.QuizCategoryFullInfoModel
import ru.ralvodex.rulearn.database.models.QuizCategoryModel
import ru.ralvodex.rulearn.database.models.QuizCategoryProgressModel

interface QuizCategoryRepository : BaseRepository<QuizCategoryModel> {

    fun getCategories(parentCategoryId: Int?): List<QuizCategoryFullInfoModel>

    fun getById(id: Int): QuizCategoryModel?

    fun deleteById(id: Int)

    fun deleteByIds(ids: List<Int>)

    fun updateCategoryProgress(progressState: QuizCategoryProgressModel)

}
