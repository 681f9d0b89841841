/*
 * A Dagger module that builds the panel's router, input interactor and presenter for one
 * controller, all in controller scope so each is shared within that scope. The controller passed
 * to the constructor goes to the router. The presenter receives the concrete update and refresh
 * interactors from the graph. The update interactor is cast to the generic type the presenter
 * expects.
 */
package ru.ralvodex.rulearn.ui.main.nav_panel

import com.bluelinelabs.conductor.Controller
import dagger.Module
import dagger.Provides
import ru.ralvodex.rulearn.DeviceInfo
import ru.ralvodex.rulearn.LanguageProvider
import ru.ralvodex.rulearn.annotations.ControllerScope
import ru.ralvodex.rulearn.interactors.NotificationStateChangesInteractor
import ru.ralvodex.rulearn.interactors.UpdateNotificationsInteractor
import ru.ralvodex.rulearn.session.SettingsSessionManager
import ru.ralvodex.rulearn.ui.base.AppTaskScheduler
import ru.ralvodex.rulearn.ui.base.BaseRxInteractor

@Module
class NavigationPanelModule(private val controller: Controller) {

    @ControllerScope
    @Provides
    fun provideRouter(deviceInfo: DeviceInfo,
                      languageProvider: LanguageProvider): NavigationPanelRouter = NavPanelRouterImpl(controller, deviceInfo, languageProvider)


    @ControllerScope
    @Provides
    fun provideInputInteractor(appTaskScheduler: AppTaskScheduler, settingsSessionManager: SettingsSessionManager) = NavPanelInputInteractor(
        appTaskScheduler,
        settingsSessionManager
    )


    @Provides
    @ControllerScope
    fun providePresenter(
        inputInteractor: NavPanelInputInteractor,
        updateInteractor: UpdateNotificationsInteractor,
        refreshInteractor: NotificationStateChangesInteractor,
        router: NavigationPanelRouter
    ): NavPanelPresenter {
        // Generic arguments are erased, so at runtime this cast checks only BaseRxInteractor, and
        // the presenter will call it with a Boolean.
        return NavPanelPresenter(
            inputInteractor,
            updateInteractor as BaseRxInteractor<Boolean, Any>,
            refreshInteractor,
            router
        )
    }

}
