/*
 * Declares storage for quizzes on top of the bulk operations: lookup by one or many category ids
 * or by quiz id, plus the matching deletions.
 */
package ru.ralvodex.rulearn.database.repositories

import ru.ralvodex.rulearn.database.models.QuizModel

interface QuizRepository : BaseRepository<QuizModel> {

    fun getByCategoryId(categoryId: Int): List<QuizModel>

    fun getByCategoryIds(categoryIds: List<Int>): List<QuizModel>

    fun getById(quizId: Int): QuizModel?

    fun deleteAllByCategoryId(categoryId: Int)

    fun deleteAllByCategoryIds(categoryIds: List<Int>)

    fun deleteById(id: Int)

    fun deleteByIds(ids: List<Int>)
}
