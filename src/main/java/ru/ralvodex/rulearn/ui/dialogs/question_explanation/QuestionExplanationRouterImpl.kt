/*
 * Routes the explanation dialog's navigation. close pops this controller first and then casts its
 * target controller to QuestionExplanationTarget, so that target must implement it.
 */
package ru.ralvodex.rulearn.ui.dialogs.question_explanation

import com.bluelinelabs.conductor.Controller

import ru.ralvodex.rulearn.ui.read_more.ReadMoreController
import ru.ralvodex.rulearn.ui.util.routeToController

class QuestionExplanationRouterImpl(private val controller: Controller) : QuestionExplanationRouter {

    override fun close() {
        controller.router.popCurrentController()
        (controller.targetController as QuestionExplanationTarget).onQuestionExplanationCanceled()
    }

    override fun routeToReadMoreView(quizId: Int) {
        controller.router.routeToController(ReadMoreController.quizzee(quizId))
    }
}
