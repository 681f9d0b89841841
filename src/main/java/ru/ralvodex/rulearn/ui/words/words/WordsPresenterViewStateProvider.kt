/*
 * Answers the MVP framework's request for the words presenter's view state with a new
 * WordsView$$State on every call.
 */
package ru.ralvodex.rulearn.ui.words.words

import com.arellomobile.mvp.MvpView
import com.arellomobile.mvp.ViewStateProvider
import com.arellomobile.mvp.viewstate.MvpViewState

class `WordsPresenter$$ViewStateProvider` : ViewStateProvider() {
    override fun getViewState(): MvpViewState<out MvpView> = `WordsView$$State`()
}
