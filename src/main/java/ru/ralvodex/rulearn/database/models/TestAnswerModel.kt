/*
 * Converts test answers between the network QuestionAnswer type and the stored answer row. create
 * copies an answer in under a given test id, FACTORY rebuilds rows read from the database, and
 * toQuestionAnswer turns a row back into a QuestionAnswer, dropping the id and testId.
 */
package ru.ralvodex.rulearn.database.models

import ru.ralvodex.rulearn.network.models.QuestionAnswer

class TestAnswerModel(
        private val id: Int = -1,
        private val testId: Int,
        private val isCorrect: Boolean,
        private val text: String,
        private val answerOrder: Int
) : TestAnswerDbModel {

    override fun testId(): Int = testId

    override fun _ID(): Int = id

    override fun isCorrect(): Boolean = isCorrect

    override fun text(): String = text

    override fun answerOrder(): Int = answerOrder

    fun toQuestionAnswer(): QuestionAnswer =
            QuestionAnswer(isCorrect = isCorrect, text = text, order = answerOrder)

    companion object {

        // The id is left at its default -1. The testId ties the answer to its test.
        fun create(questionAnswer: QuestionAnswer, testId: Int): TestAnswerModel {
            return TestAnswerModel(testId = testId,
                    isCorrect = questionAnswer.isCorrect,
                    text = questionAnswer.text,
                    answerOrder = questionAnswer.order)
        }

        // The creator keeps the stored _ID read from the row, unlike create, which leaves it at
        // -1.
        val FACTORY = TestAnswerDbModel.Factory(TestAnswerDbModel.Creator { _ID, testId, isCorrect, answerText, answerOrder ->
            TestAnswerModel(_ID, testId, isCorrect, answerText, answerOrder)
        })
    }
}
