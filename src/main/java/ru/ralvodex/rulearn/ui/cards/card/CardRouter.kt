/*
 * Declares the navigation the card screen uses: a no-network view, the results dialog, and
 * closing.
 */
package ru.ralvodex.rulearn.ui.cards.card

import ru.ralvodex.rulearn.ui.dialogs.question_results.QuestionResultsController

interface CardRouter {
  fun routeToNoNetworkView()
  fun routeToTestResultsView(params: QuestionResultsController.Params)
  fun close()

}
