/*
 * Gives the presenter its view state by creating a new TestCategoriesView$$State on each call.
 */
package ru.ralvodex.rulearn.ui.tests.test_categories

import com.arellomobile.mvp.MvpView
import com.arellomobile.mvp.ViewStateProvider
import com.arellomobile.mvp.viewstate.MvpViewState

class `TestCategoriesPresenter$$ViewStateProvider` : ViewStateProvider() {

    override fun getViewState(): MvpViewState<out MvpView> {
        return `TestCategoriesView$$State`()
    }

}
