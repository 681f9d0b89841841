/*
 * Turns navigation requests from the word categories screen into pushes on the Conductor router of
 * the hosting controller. The all-words screen goes through routeToController, while a category's
 * words and a category's children go through routeToControllerHorizontal.
 */
package ru.ralvodex.rulearn.ui.words.word_categories

import com.bluelinelabs.conductor.Controller

import ru.ralvodex.rulearn.network.models.WordCategory
import ru.ralvodex.rulearn.ui.util.routeToController
import ru.ralvodex.rulearn.ui.util.routeToControllerHorizontal
import ru.ralvodex.rulearn.ui.words.all_words.AllWordsController
import ru.ralvodex.rulearn.ui.words.words.WordsController

class WordCategoriesRouterImpl(val controller: Controller) : WordCategoriesRouter {
    override fun routeToAllWordsView() {
        controller.router.routeToController(AllWordsController())
    }
    override fun routeToWordsView(category: WordCategory) {
        controller.router.routeToControllerHorizontal(WordsController.fromCategories(category))
    }

    /**
     * Opens the same categories screen again, scoped to the chosen parent by id and name, so
     * categories can be browsed level by level.
     */
    override fun routeToChildCategoriesView(parentCategoryId: Int, parentCategoryName: String) {
        val params = WordCategoriesController.Params(
            parentCategoryId,
            parentCategoryName,
            false
        )
        controller.router.routeToControllerHorizontal(WordCategoriesController.create(params))
    }
}
