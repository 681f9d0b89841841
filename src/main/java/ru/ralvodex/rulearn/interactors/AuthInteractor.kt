/*
 * Wraps the session-type authentication call of MainService as a parameterless interactor that
 * emits SessionData and runs with an AppTaskScheduler.
 */
package ru.ralvodex.rulearn.interactors

import ru.ralvodex.rulearn.network.services.MainService
import ru.ralvodex.rulearn.session.SessionData
import ru.ralvodex.rulearn.ui.base.AppTaskScheduler
import ru.ralvodex.rulearn.ui.base.BaseRxInteractor0
import ru.ralvodex.rulearn.ui.getDefaultSchedulingTransformer

import rx.Observable

class AuthInteractor(
      appTaskScheduler: AppTaskScheduler,
      private val mainService: MainService
) : BaseRxInteractor0<SessionData>(appTaskScheduler) {

    /**
     * authBySessionType is called again on every createObservable call, so no SessionData is kept
     * in this class between runs.
     */
    override fun createObservable(): Observable<SessionData> = mainService.authBySessionType()

    override fun <E> schedulingTransformer(): Observable.Transformer<E, E> = getDefaultSchedulingTransformer()
}
