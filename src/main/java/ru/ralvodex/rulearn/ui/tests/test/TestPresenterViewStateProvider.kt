/*
 * Gives Moxy the generated TestView$$State as the view state for TestPresenter.
 */
package ru.ralvodex.rulearn.ui.tests.test

import com.arellomobile.mvp.MvpView
import com.arellomobile.mvp.ViewStateProvider
import com.arellomobile.mvp.viewstate.MvpViewState

open class `TestPresenter$$ViewStateProvider` : ViewStateProvider() {
    override fun getViewState(): MvpViewState<out MvpView> = `TestView$$State`()
}
