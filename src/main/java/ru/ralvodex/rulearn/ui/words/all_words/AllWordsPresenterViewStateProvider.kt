/*
 * Supplies the presenter's view state, creating a new `AllWordsView$$State` on every call.
 */
package ru.ralvodex.rulearn.ui.words.all_words

import com.arellomobile.mvp.MvpView
import com.arellomobile.mvp.ViewStateProvider
import com.arellomobile.mvp.viewstate.MvpViewState

class `AllWordsPresenter$$ViewStateProvider` : ViewStateProvider() {

    override fun getViewState(): MvpViewState<out MvpView> = `AllWordsView$$State`()
}
