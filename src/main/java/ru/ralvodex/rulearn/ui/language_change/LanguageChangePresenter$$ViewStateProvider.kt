/*
 * Tells Moxy to create a LanguageChangeView$$State instance as the view state for
 * LanguageChangePresenter.
 */
package ru.ralvodex.rulearn.ui.language_change

import com.arellomobile.mvp.MvpView
import com.arellomobile.mvp.ViewStateProvider
import com.arellomobile.mvp.viewstate.MvpViewState

class `LanguageChangePresenter$$ViewStateProvider`: ViewStateProvider() {

  override fun getViewState(): MvpViewState<out MvpView> =  `LanguageChangeView$$State`()
}
