/*
 * Supplies the navigation panel's model. createObservable reads the notifications flag from
 * SettingsSessionManager and emits it as a single NavigationPanelPM.
 */
package ru.ralvodex.rulearn.ui.main.nav_panel

import ru.ralvodex.rulearn.session.SettingsSessionManager
import ru.ralvodex.rulearn.ui.base.AppTaskScheduler
import ru.ralvodex.rulearn.ui.base.BaseRxInteractor0
import ru.ralvodex.rulearn.ui.getDefaultSchedulingTransformer
import rx.Observable

class NavPanelInputInteractor(
        appTaskScheduler: AppTaskScheduler,
        private val settingsSessionManager: SettingsSessionManager
) : BaseRxInteractor0<NavigationPanelPM>(appTaskScheduler) {

    override fun createObservable(): Observable<NavigationPanelPM> {
        // just captures the flag when the observable is built, so later settings changes show up
        // only after a new observable is created.
        return Observable.just(NavigationPanelPM(settingsSessionManager.isNotificationsEnabled))
    }

    /**
     * Scheduling uses the shared default transformer rather than being chosen here.
     */
    override fun <E> schedulingTransformer(): Observable.Transformer<E, E> {
        return getDefaultSchedulingTransformer()
    }
}
