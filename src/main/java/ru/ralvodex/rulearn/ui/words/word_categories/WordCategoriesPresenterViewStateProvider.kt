/*
 * Gives the presenter its view state as a new WordCategoriesView$$State instance each time it is
 * asked.
 */
package ru.ralvodex.rulearn.ui.words.word_categories

import com.arellomobile.mvp.MvpView
import com.arellomobile.mvp.ViewStateProvider
import com.arellomobile.mvp.viewstate.MvpViewState

class `WordCategoriesPresenter$$ViewStateProvider` : ViewStateProvider() {
    override fun getViewState(): MvpViewState<out MvpView> {
        return `WordCategoriesView$$State`()
    }
}
