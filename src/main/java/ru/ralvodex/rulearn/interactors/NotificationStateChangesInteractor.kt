/*
 * Exposes the session manager's updateNotificationChanges stream of Boolean values as a
 * parameterless interactor with the default scheduling transformer.
 */
package ru.ralvodex.rulearn.interactors

import ru.ralvodex.rulearn.session.SettingsSessionManager
import ru.ralvodex.rulearn.ui.base.BaseRxInteractor0
import ru.ralvodex.rulearn.ui.base.TaskScheduler
import ru.ralvodex.rulearn.ui.getDefaultSchedulingTransformer

import rx.Observable

class NotificationStateChangesInteractor(
        private val sessionManager: SettingsSessionManager,
        taskScheduler: TaskScheduler
) : BaseRxInteractor0<Boolean>(taskScheduler) {

    /**
     * Each Boolean is passed on unmapped, with no filtering or deduplication added here.
     */
    override fun createObservable(): Observable<Boolean> =
            sessionManager.updateNotificationChanges

    override fun <E> schedulingTransformer(): Observable.Transformer<E, E> = getDefaultSchedulingTransformer()
}
