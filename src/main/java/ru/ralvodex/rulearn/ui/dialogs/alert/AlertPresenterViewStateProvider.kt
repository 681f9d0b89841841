/*
 * Gives Moxy a new AlertView$$State for the presenter, so view commands can be recorded and
 * replayed to views.
 */
package ru.ralvodex.rulearn.ui.dialogs.alert

import com.arellomobile.mvp.MvpView
import com.arellomobile.mvp.ViewStateProvider
import com.arellomobile.mvp.viewstate.MvpViewState

open class `AlertPresenter$$ViewStateProvider` : ViewStateProvider() {
  override fun getViewState(): MvpViewState<out MvpView> = `AlertView$$State`()
}
