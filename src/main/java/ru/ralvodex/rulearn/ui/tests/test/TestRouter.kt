/*
 * Navigation actions that TestPresenter requests from the screen's controller.
 */
package ru.ralvodex.rulearn.ui.tests.test

import ru.ralvodex.rulearn.ui.dialogs.question_results.QuestionResultsController

interface TestRouter {

    fun routeToNoNetworkView()

    fun routeToTestResultsView(params: QuestionResultsController.Params)

    fun close()
}
