/*
 * Dagger module that wires the alert screen for one controller. The controller passed in feeds the
 * router. The router and an input interactor built on AppTaskScheduler feed the presenter. Each
 * binding is created once per ControllerScope component.
 */
package ru.ralvodex.rulearn.ui.dialogs.alert

import com.bluelinelabs.conductor.Controller
import dagger.Module
import dagger.Provides
import ru.ralvodex.rulearn.annotations.ControllerScope
import ru.ralvodex.rulearn.ui.base.AppTaskScheduler

@Module class AlertModule(private val controller: Controller) {
  @Provides @ControllerScope
  fun provideRouter(): AlertRouter = AlertRouterImpl(controller)
  @Provides @ControllerScope
  fun provideInputInteractor(scheduler: AppTaskScheduler): AlertInputInteractor {
    return AlertInputInteractor(scheduler)
  }
  @Provides @ControllerScope
  fun providePresenter(
      inputInteractor: AlertInputInteractor,
      router: AlertRouter
  ): AlertPresenter {
    return AlertPresenter(inputInteractor, router)
  }
}
