/*
 * Performs word list navigation through the host controller's Conductor router: both detail
 * actions push a ReadMoreController, built either from a word id or from given text and title, and
 * close pops the current one.
 */
package ru.ralvodex.rulearn.ui.words.words

import com.bluelinelabs.conductor.Controller
import ru.ralvodex.rulearn.ui.read_more.ReadMoreController
import ru.ralvodex.rulearn.ui.util.routeToController

class WordsRouterImpl(private val controller: Controller) : WordsRouter {

    override fun showReadMoreView(wordId: Int) {
        controller.router.routeToController(ReadMoreController.words(wordId))
    }

    override fun showExamples(text: String, title: String) {
        controller.router.routeToController(ReadMoreController.selfDefined(text, title))
    }

    override fun close() {
        controller.router.popCurrentController()
    }
}
