/*
 * Dagger module for the main screen: it builds one MainInputInteractor from the app scheduler and
 * auth dispatcher, and passes it into the MainPresenter it creates.
 */
package ru.ralvodex.rulearn.ui.main

import com.bluelinelabs.conductor.Controller
import dagger.Module
import dagger.Provides
import ru.ralvodex.rulearn.AuthDispatcher
import ru.ralvodex.rulearn.annotations.ControllerScope
import ru.ralvodex.rulearn.ui.base.AppTaskScheduler

@Module
class MainModule(private val controller: Controller) {

    @Provides
    @ControllerScope
    fun provideInputInteractor(scheduler: AppTaskScheduler, authDispatcher: AuthDispatcher):
            MainInputInteractor {
        return MainInputInteractor(scheduler, authDispatcher)
    }

    /**
     * Both providers are controller-scoped, so within one component the presenter gets the same
     * interactor instance that provideInputInteractor returns.
     */
    @Provides
    @ControllerScope
    fun provideMainPresenter(inputInteractor: MainInputInteractor) =
            MainPresenter(inputInteractor = inputInteractor)

}
