/*
 * Supplies a new ReadMoreView$$State each time Moxy asks for the view state of ReadMorePresenter.
 */
package ru.ralvodex.rulearn.ui.read_more

import com.arellomobile.mvp.MvpView
import com.arellomobile.mvp.ViewStateProvider
import com.arellomobile.mvp.viewstate.MvpViewState

class `ReadMorePresenter$$ViewStateProvider` : ViewStateProvider() {

    override fun getViewState(): MvpViewState<out MvpView> {
        return `ReadMoreView$$State`()
    }
}
