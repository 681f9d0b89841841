/*
 * Supplies the presenter's view state as a new QuizCategoriesView$$State instance.
 */
package ru.ralvodex.rulearn.ui.quizzee.quiz_categories

import com.arellomobile.mvp.MvpView
import com.arellomobile.mvp.ViewStateProvider
import com.arellomobile.mvp.viewstate.MvpViewState

class `QuizCategoriesPresenter$$ViewStateProvider` : ViewStateProvider() {
    override fun getViewState(): MvpViewState<out MvpView> = `QuizCategoriesView$$State`()
}
