/*
 * Declares storage operations for test answers: lookup by owning test id, and deletion of single
 * answers, answer lists, or all answers of given tests.
 */
package ru.ralvodex.rulearn.database.repositories

import ru.ralvodex.rulearn.database.models.TestAnswerModel

interface TestAnswerRepository : BaseRepository<TestAnswerModel> {
    fun getByTestId(testId: Int): List<TestAnswerModel>
    fun deleteAnswer(testAnswerModel: TestAnswerModel)
    fun deleteAnswers(testAnswerModels: List<TestAnswerModel>)
    fun deleteAllByTestId(testId: Int)
    fun deleteAllByTestIds(testIds: List<Int>)
}
