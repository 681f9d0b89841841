/*
 * Conductor router: a word opens a WordsController built by fromAllWords, and close pops the
 * current controller from the owning controller's router.
 */
package ru.ralvodex.rulearn.ui.words.all_words

import com.bluelinelabs.conductor.Controller
import ru.ralvodex.rulearn.network.models.Word
import ru.ralvodex.rulearn.ui.util.routeToController
import ru.ralvodex.rulearn.ui.words.words.WordsController

class AllWordsRouterImpl(
    private val controller: Controller
) : AllWordsRouter {

    override fun routeToWordsView(word: Word) {
        controller.router.routeToController(WordsController.fromAllWords(word))
    }

    override fun close() {
        controller.router.popCurrentController()
    }
}
