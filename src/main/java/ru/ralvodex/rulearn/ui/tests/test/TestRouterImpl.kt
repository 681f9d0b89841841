/*
 * Implements TestRouter on the owning TestController. Results open as a dialog controller created
 * with this controller, and close pops this controller from its router.
 */
package ru.ralvodex.rulearn.ui.tests.test

import ru.ralvodex.rulearn.ui.dialogs.question_results.QuestionResultsController
import ru.ralvodex.rulearn.ui.util.routeToDialogController
import ru.ralvodex.rulearn.ui.util.showToast

class TestRouterImpl(
        private val controller: TestController
) : TestRouter {

    override fun routeToNoNetworkView() {

        // Requires the controller to be attached to an activity. It only shows a toast with the
        // method name.
        controller.activity!!.showToast("routeToNoNetworkView")
    }

    override fun routeToTestResultsView(params: QuestionResultsController.Params) {
        controller.router.routeToDialogController(
                QuestionResultsController.create(params, controller)
        )
    }

    override fun close() {
        controller.router.popController(controller)
    }
}
