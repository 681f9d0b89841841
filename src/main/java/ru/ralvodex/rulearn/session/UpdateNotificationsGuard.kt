/*
 * Gates a stream on the notification setting, which is checked when the transformer is applied. If
 * notifications are off, the source is subscribed once for each item the interactor's observable
 * emits for true. Otherwise the source passes through unchanged.
 */
package ru.ralvodex.rulearn.session

import ru.ralvodex.rulearn.interactors.UpdateNotificationsInteractor
import rx.Observable

class UpdateNotificationsGuard(
        private val settingsManager: SettingsSessionManager,
        private val updateNotificationsInteractor: UpdateNotificationsInteractor
) : ru.ralvodex.rulearn.session.TransformGuard {

    override fun <T> get(): Observable.Transformer<T, T> = Observable.Transformer { observable ->
        if (!settingsManager.isNotificationsEnabled) {
            updateNotificationsInteractor.getObservable(true)
                    .flatMap { observable }
        } else {
            observable
        }
    }
}
