/*
 * Navigation contract for the quiz presenter: open the explanation and results dialogs, signal a
 * missing network, and close the quiz screen.
 */
package ru.ralvodex.rulearn.ui.quizzee.quiz

import ru.ralvodex.rulearn.ui.dialogs.question_explanation.QuestionExplanationController
import ru.ralvodex.rulearn.ui.dialogs.question_results.QuestionResultsController

interface QuizRouter {

    fun routeToQuizResultsView(params: QuestionResultsController.Params)

    fun routeToQuizExplanationView(params: QuestionExplanationController.Params)

    fun routeToNoNetworkView()

    fun close()
}
