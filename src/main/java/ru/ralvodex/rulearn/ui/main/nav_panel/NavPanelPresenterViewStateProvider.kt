/*
 * Supplies the MVP view state for the navigation panel presenter, creating a new
 * NavigationPanelView$$State on each request.
 */
package ru.ralvodex.rulearn.ui.main.nav_panel

import com.arellomobile.mvp.MvpView
import com.arellomobile.mvp.ViewStateProvider
import com.arellomobile.mvp.viewstate.MvpViewState

class `NavPanelPresenter$$ViewStateProvider`() : ViewStateProvider()
{
    override fun getViewState(): MvpViewState<out MvpView> {
        return `NavigationPanelView$$State`()
    }
}
