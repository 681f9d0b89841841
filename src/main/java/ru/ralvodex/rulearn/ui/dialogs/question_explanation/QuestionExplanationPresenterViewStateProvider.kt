/*
 * Supplies the MVP library with a fresh QuestionExplanationView$$State each time a view state is
 * requested for QuestionExplanationPresenter.
 */
package ru.ralvodex.rulearn.ui.dialogs.question_explanation

import com.arellomobile.mvp.MvpView
import com.arellomobile.mvp.ViewStateProvider
import com.arellomobile.mvp.viewstate.MvpViewState

class `QuestionExplanationPresenter$$ViewStateProvider`: ViewStateProvider() {
    override fun getViewState(): MvpViewState<out MvpView> =
            `QuestionExplanationView$$State`()
}
