/*
 * Presenter's navigation: close the dialog, or open read-more for a question.
 */
package ru.ralvodex.rulearn.ui.dialogs.question_explanation

interface QuestionExplanationRouter {
    fun close()
    fun routeToReadMoreView(quizId: Int)
}
