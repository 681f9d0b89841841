/*
 * Closes the dialog by popping its Conductor controller and then telling the target controller.
 * The cast fails unless the target implements QuestionResultsTarget.
 */
package ru.ralvodex.rulearn.ui.dialogs.question_results

import com.bluelinelabs.conductor.Controller

class QuestionResultsRouterImpl(
    private val controller: Controller
) : QuestionResultsRouter {

  override fun close() {
    controller.router.popCurrentController()
    (controller.targetController as QuestionResultsTarget).onQuestionResultsCanceled()
  }
}
