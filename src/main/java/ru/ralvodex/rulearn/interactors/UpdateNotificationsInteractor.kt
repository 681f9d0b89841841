/*
 * Sends the requested push-notification flag through MainService.updatePushSettings, then stores
 * the same flag locally through SettingsSessionManager.
 */
package ru.ralvodex.rulearn.interactors

import ru.ralvodex.rulearn.network.services.MainService
import ru.ralvodex.rulearn.session.SettingsSessionManager
import ru.ralvodex.rulearn.ui.base.BaseRxInteractor
import ru.ralvodex.rulearn.ui.base.TaskScheduler
import ru.ralvodex.rulearn.ui.getDefaultSchedulingTransformer

import rx.Observable

class UpdateNotificationsInteractor(taskScheduler: TaskScheduler,
                                    private val mainService: MainService,
                                    private val settingsSessionManager: SettingsSessionManager
) : BaseRxInteractor<Boolean, Unit>(taskScheduler) {
    override fun createObservable(params: Boolean): Observable<Unit> {
        // setNotificationsEnabled runs once per item that updatePushSettings emits. If the call
        // errors or completes without an item, the local setting stays unchanged. The reply is
        // then reduced to Unit.
        return mainService.updatePushSettings(params)
                .doOnNext { settingsSessionManager.setNotificationsEnabled(params) }
                .map { Unit }
    }

    override fun <E> schedulingTransformer(): Observable.Transformer<E, E> = getDefaultSchedulingTransformer()
}
