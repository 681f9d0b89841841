/*
 * Gives each tab page its own Conductor router and roots it with the category list controller for
 * that tab's fixed position. Page titles and the page count both come from the given title array.
 */
package ru.ralvodex.rulearn.ui.main

import com.bluelinelabs.conductor.Controller
import com.bluelinelabs.conductor.Router
import com.bluelinelabs.conductor.RouterTransaction
import com.bluelinelabs.conductor.support.RouterPagerAdapter
import ru.ralvodex.rulearn.ui.cards.card_categories.CardCategoriesController
import ru.ralvodex.rulearn.ui.quizzee.quiz_categories.QuizCategoriesController
import ru.ralvodex.rulearn.ui.tests.test_categories.TestCategoriesController
import ru.ralvodex.rulearn.ui.words.word_categories.WordCategoriesController

class MainPagerAdapter(
        controller: Controller,
        private val tabTitles: Array<String>
) : RouterPagerAdapter(controller) {

    override fun configureRouter(router: Router, position: Int) {
        // A router restored after a configuration change already has its root, so this check keeps
        // the existing back stack instead of replacing it with a fresh list.
        if (!router.hasRootController()) {
            // Positions 0 to 3 map to cards, words, tests and quizzee, and any other position
            // throws. Since getCount is the array length, a title array longer than four entries
            // would reach the throw.
            val transaction: RouterTransaction = when (position) {
                TAB_CARDS_POSITION -> RouterTransaction.with(CardCategoriesController.createDefault())
                TAB_WORDS_POSITION -> RouterTransaction.with(WordCategoriesController.createDefault())
                TAB_TESTS_POSITION -> RouterTransaction.with(TestCategoriesController.createDefault())
                TAB_QUIZZEE_POSITION -> RouterTransaction.with(QuizCategoriesController.createDefault())
                else -> throw UnsupportedOperationException("Trying to get unsupported fragment")
            }
            router.setRoot(transaction)
        }
    }

    override fun getPageTitle(position: Int): String {
        return tabTitles[position]
    }

    override fun getCount(): Int = tabTitles.size
}
