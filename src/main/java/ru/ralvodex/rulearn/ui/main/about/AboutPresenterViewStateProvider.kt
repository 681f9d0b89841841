/*
 * Supplies the view state for AboutPresenter. Each call returns a new AboutView$$State, which
 * keeps the commands sent to AboutView.
 */
package ru.ralvodex.rulearn.ui.main.about

import com.arellomobile.mvp.MvpView
import com.arellomobile.mvp.ViewStateProvider
import com.arellomobile.mvp.viewstate.MvpViewState

class `AboutPresenter$$ViewStateProvider` : ViewStateProvider() {
    override fun getViewState(): MvpViewState<out MvpView> = `AboutView$$State`()
}
