/*
 * Maps a quiz row between the local database and the network Quiz type. create copies a Quiz into
 * a QuizModel for storage. FACTORY builds QuizModel instances from query rows, with
 * DateColumnAdapter handling the date column. toQuiz joins a stored row with separately loaded
 * answers to rebuild a Quiz.
 */
package ru.ralvodex.rulearn.database.models

import java.util.Date

import ru.ralvodex.rulearn.database.DateColumnAdapter
import ru.ralvodex.rulearn.network.models.QuestionAnswer
import ru.ralvodex.rulearn.network.models.Quiz
import ru.ralvodex.rulearn.network.models.UrlWrapper

data class QuizModel(
        private val id: Int,
        private val dateModified: Date?,
        private val questionText: String,
        private val quizOrder: Int?,
        private val imageUri: String?,
        private val categoryId: Int,
        private val explanation: String
) : QuizDbModel {

    override fun _ID(): Int = id

    override fun dateModified(): Date? = dateModified

    override fun questionText(): String = questionText

    override fun quizOrder(): Int? = quizOrder

    override fun imageUri(): String? = imageUri

    override fun categoryId(): Int = categoryId

    override fun explanation(): String = explanation

    fun toQuiz(answers: List<QuestionAnswer>): Quiz {
        // The image is wrapped in a UrlWrapper even when imageUri is null. Answers are not part of
        // this row, so the caller must load them and pass them in.
        return Quiz(id, categoryId, questionText, quizOrder, UrlWrapper(imageUri), explanation, dateModified, answers)
    }

    companion object {

        /**
         * A Quiz without an image gives a null imageUri rather than failing.
         */
        fun create(quiz: Quiz): QuizModel {
            return QuizModel(
                    quiz.id,
                    quiz.dateModified,
                    quiz.question,
                    quiz.order,
                    quiz.image?.url,
                    quiz.categoryId,
                    quiz.explanation!!) // nullable in Quiz, required here
        }

        val FACTORY = QuizDbModel.Factory(
                QuizDbModel.Creator { _id, dateModified, questionText, quizOrder, imageUrl, categoryId, explanation ->
                    QuizModel(_id, dateModified, questionText, quizOrder, imageUrl, categoryId, explanation)
                },
                DateColumnAdapter()
        )
    }
}
