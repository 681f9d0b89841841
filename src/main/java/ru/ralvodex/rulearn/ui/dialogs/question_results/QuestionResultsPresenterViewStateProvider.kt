/*
 * Supplies a new QuestionResultsView$$State each time the MVP library asks for a view state for
 * the presenter.
 */
package ru.ralvodex.rulearn.ui.dialogs.question_results

import com.arellomobile.mvp.MvpView
import com.arellomobile.mvp.ViewStateProvider
import com.arellomobile.mvp.viewstate.MvpViewState

class `QuestionResultsPresenter$$ViewStateProvider` : ViewStateProvider() {
  override fun getViewState(): MvpViewState<out MvpView> = `QuestionResultsView$$State`()
}
