/*
 * Implements quiz navigation through the QuizController's router. Each dialog controller is
 * created from its params with the quiz controller handed in, then pushed with
 * routeToDialogController. Closing pops the quiz controller itself.
 */
package ru.ralvodex.rulearn.ui.quizzee.quiz

import ru.ralvodex.rulearn.ui.dialogs.question_explanation.QuestionExplanationController
import ru.ralvodex.rulearn.ui.dialogs.question_results.QuestionResultsController
import ru.ralvodex.rulearn.ui.util.routeToDialogController
import ru.ralvodex.rulearn.ui.util.showToast

class QuizRouterImpl(private val controller: QuizController) : QuizRouter {

    override fun routeToNoNetworkView() {
        // Only shows a toast with fixed text; activity!! throws if the controller has no activity.
        controller.activity!!.showToast("routeToNoNetworkView")
    }

    override fun routeToQuizResultsView(params: QuestionResultsController.Params) =
        controller.router.routeToDialogController(QuestionResultsController.create(params, controller))

    override fun routeToQuizExplanationView(params: QuestionExplanationController.Params) =
        controller.router.routeToDialogController(QuestionExplanationController.create(params, controller))

    override fun close() {
        // Removes the quiz controller from its router's back stack.
        controller.router.popController(controller)
    }
}
