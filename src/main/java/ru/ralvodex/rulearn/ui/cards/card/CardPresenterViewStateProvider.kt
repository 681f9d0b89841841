/*
 * Gives CardPresenter a new CardView$$State as its Moxy view state.
 */
package ru.ralvodex.rulearn.ui.cards.card

import com.arellomobile.mvp.MvpView
import com.arellomobile.mvp.ViewStateProvider
import com.arellomobile.mvp.viewstate.MvpViewState

class `CardPresenter$$ViewStateProvider` : ViewStateProvider() {
  override fun getViewState(): MvpViewState<out MvpView> {
    return `CardView$$State`()
  }
}
