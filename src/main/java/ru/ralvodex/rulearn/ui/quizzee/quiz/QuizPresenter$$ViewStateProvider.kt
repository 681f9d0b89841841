/*
 * Supplies QuizPresenter's Moxy view state, creating a fresh QuizView$$State on every call.
 */
package ru.ralvodex.rulearn.ui.quizzee.quiz

import com.arellomobile.mvp.MvpView
import com.arellomobile.mvp.ViewStateProvider
import com.arellomobile.mvp.viewstate.MvpViewState

class `QuizPresenter$$ViewStateProvider` : ViewStateProvider() {
    override fun getViewState(): MvpViewState<out MvpView> = `QuizView$$State`()
}
