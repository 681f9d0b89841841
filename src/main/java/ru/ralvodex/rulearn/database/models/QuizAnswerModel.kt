/*
 * Holds one quiz answer option as a database row model and converts it to and from the network
 * QuestionAnswer. create builds a row from a network answer plus the owning quiz id. FACTORY
 * rebuilds rows through the same constructor. toQuestionAnswer keeps only order, text and
 * correctness.
 */
package ru.ralvodex.rulearn.database.models

import ru.ralvodex.rulearn.network.models.QuestionAnswer

data class QuizAnswerModel(
    private val id: Int = -1,
    private val quizId: Int,
    private val isCorrect: Boolean,
    private val text: String,
    private val answerOrder: Int
) : QuizAnswerDbModel {

    companion object {

        val FACTORY: QuizAnswerDbModel.Factory<QuizAnswerModel> =
            QuizAnswerDbModel.Factory<QuizAnswerModel>(QuizAnswerDbModel.Creator(::QuizAnswerModel))

        /**
         * No id is passed here, so the model keeps the default id of -1.
         */
        fun create(questionAnswer: QuestionAnswer, quizId: Int): QuizAnswerModel {
            return QuizAnswerModel(
                quizId = quizId,
                isCorrect = questionAnswer.isCorrect,
                text = questionAnswer.text,
                answerOrder = questionAnswer.order
            )
        }
    }

    override fun _ID(): Int {
        return id
    }

    override fun quizId(): Int {
        return quizId
    }

    override fun isCorrect(): Boolean {
        return isCorrect
    }

    override fun text(): String {
        return text
    }

    override fun answerOrder(): Int {
        return answerOrder
    }

    /**
     * The arguments go in by position as order, text and isCorrect. The id and quizId are dropped.
     */
    fun toQuestionAnswer(): QuestionAnswer {
        return QuestionAnswer(answerOrder, text, isCorrect)
    }
}
