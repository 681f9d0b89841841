/*
 * Carries out CardRouter on the hosting CardController. Results open as a dialog controller on its
 * router, close pops this controller, and the no-network route only shows a toast.
 */
package ru.ralvodex.rulearn.ui.cards.card

import ru.ralvodex.rulearn.ui.dialogs.question_results.QuestionResultsController
import ru.ralvodex.rulearn.ui.util.routeToDialogController
import ru.ralvodex.rulearn.ui.util.showToast

class CardRouterImpl constructor(private val controller: CardController):CardRouter {

  override fun routeToNoNetworkView() {
    controller.activity!!.showToast("routeToNoNetworkView")
  }

  override fun routeToTestResultsView(params: QuestionResultsController.Params) {
    controller.router.routeToDialogController(QuestionResultsController.create(params, controller))

  }

  override fun close() {
    controller.router.popController(controller)
  }
}
