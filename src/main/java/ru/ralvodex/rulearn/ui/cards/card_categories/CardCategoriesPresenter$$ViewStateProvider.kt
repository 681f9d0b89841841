/*
 * Supplies the view-state object that queues and replays commands for this presenter's views.
 */
package ru.ralvodex.rulearn.ui.cards.card_categories

import com.arellomobile.mvp.MvpView
import com.arellomobile.mvp.ViewStateProvider
import com.arellomobile.mvp.viewstate.MvpViewState

class `CardCategoriesPresenter$$ViewStateProvider`: ViewStateProvider() {
    override fun getViewState(): MvpViewState<out MvpView> {
        return `CardCategoriesView$$State`()
    }
}
