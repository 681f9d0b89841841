/*
 * Moxy presenter for the alert that holds the input interactor and router. @InjectViewState makes
 * its view calls go through AlertView$$State.
 */
package ru.ralvodex.rulearn.ui.dialogs.alert

import com.arellomobile.mvp.InjectViewState
import ru.ralvodex.rulearn.ui.base.BaseRxInteractor
import ru.ralvodex.rulearn.ui.base.mvp.BaseMvpRxPresenter

@InjectViewState class AlertPresenter(private val inputInteractor: BaseRxInteractor<Unit, AlertPM>,
                  private val router: AlertRouter
) : BaseMvpRxPresenter<AlertView>()
