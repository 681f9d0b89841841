/*
 * Gives tests and quizzes one shared question shape: each wrap overload copies the common fields
 * into a Question, so callers can handle both alike and ask whether more than one answer is marked
 * correct.
 */
package ru.ralvodex.rulearn.network.models

import java.util.Date

class Question(
        val id: Int,
        val question: String,
        val order: Int? = null,
        val image: UrlWrapper? = null,
        val explanation: String? = null,
        val dateModified: Date?,
        val answers: List<QuestionAnswer>) {
    fun containsManyAnswers(): Boolean {
        // True only with two or more correct answers: flags [true, false, true] give 2 > 1, while
        // one or zero correct gives false.
        return answers.filter { it.isCorrect }.size > 1
    }

    companion object {
        fun wrap(test: Test): Question {
            return Question(
                id = test.id,
                question = test.question,
                order = test.order,
                image = test.image,
                explanation = test.explanation,
                dateModified = test.dateModified,
                answers = test.answers
            )
        }

        fun wrap(quiz: Quiz): Question {
            return Question(
                id = quiz.id,
                question = quiz.question,
                order = quiz.order,
                image = quiz.image,
                explanation = quiz.explanation,
                dateModified = quiz.dateModified,
                answers = quiz.answers
            )
        }
    }
}
