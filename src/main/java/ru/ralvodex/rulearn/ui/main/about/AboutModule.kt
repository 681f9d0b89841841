/*
 * Dagger module for the about screen, with each object held once per controller scope. It wires a
 * router given this controller, an interactor built from context, device info and the app
 * scheduler, and a presenter that combines the interactor and the router.
 */
package ru.ralvodex.rulearn.ui.main.about

import android.content.Context
import com.bluelinelabs.conductor.Controller
import dagger.Module
import dagger.Provides
import ru.ralvodex.rulearn.DeviceInfo
import ru.ralvodex.rulearn.annotations.ControllerScope
import ru.ralvodex.rulearn.ui.base.AppTaskScheduler

@Module
class AboutModule(private val controller: Controller) {

    @Provides
    @ControllerScope
    fun provideRouter(): AboutRouter =
            AboutRouterImpl(controller)

    @Provides
    @ControllerScope
    fun provideInputInteractor(scheduler: AppTaskScheduler,
                               context: Context,
                               deviceInfo: DeviceInfo)
            : AboutInputInteractor = AboutInputInteractor(context, deviceInfo, scheduler)

    @Provides
    @ControllerScope
    fun providePresenter(inputInteractor: AboutInputInteractor,
                         router: AboutRouter) : AboutPresenter {
        // Named arguments keep the interactor and router from being swapped.
        return AboutPresenter(inputInteractor = inputInteractor, router = router)
    }

}
