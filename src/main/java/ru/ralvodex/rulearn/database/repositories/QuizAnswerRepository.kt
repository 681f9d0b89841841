/*
 * Declares storage for quiz answers, adding lookup and deletion by quiz id and deletion of given
 * answer models, singly or as lists.
 */
package ru.ralvodex.rulearn.database.repositories

import ru.ralvodex.rulearn.database.models.QuizAnswerModel

interface QuizAnswerRepository : BaseRepository<QuizAnswerModel> {

    fun deleteAllByQuizId(quizId: Int)

    fun deleteAllByQuizIds(quizIds: List<Int>)

    fun getByQuizId(quizId: Int): List<QuizAnswerModel>

    fun deleteByAnswer(quizAnswerModel: QuizAnswerModel)

    fun deleteByAnswers(quizAnswerModels: List<QuizAnswerModel>)
}
