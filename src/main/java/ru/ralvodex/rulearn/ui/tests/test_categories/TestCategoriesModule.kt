/*
 * Dagger module that supplies the test categories screen's router, input interactor and presenter,
 * each marked @ControllerScope. The Controller given to the constructor is the only state the
 * module holds, and it feeds only the router. The presenter receives the router and interactor
 * provided here, plus a CategoriesRefreshInteractor resolved from the graph.
 */
package ru.ralvodex.rulearn.ui.tests.test_categories

import com.bluelinelabs.conductor.Controller

import dagger.Module
import dagger.Provides

import ru.ralvodex.rulearn.annotations.ControllerScope
import ru.ralvodex.rulearn.database.DatabaseDateProvider
import ru.ralvodex.rulearn.database.DatabaseInitializer
import ru.ralvodex.rulearn.database.conductors.TestRepositoriesConductor
import ru.ralvodex.rulearn.interactors.CategoriesRefreshInteractor
import ru.ralvodex.rulearn.network.services.TestService
import ru.ralvodex.rulearn.ui.base.AuthTaskScheduler

@Module
class TestCategoriesModule(private val controller: Controller) {

    @Provides
    @ControllerScope
    fun provideRouter(): TestCategoriesRouter {
        // The router wraps the controller captured when the module was created.
        return TestCategoriesRouterImpl(controller = controller)
    }

    /**
     * The AuthTaskScheduler from the graph fills the interactor's TaskScheduler parameter, and the
     * other dependencies keep the constructor's order.
     */
    @Provides
    @ControllerScope
    fun provideInputInteractor(scheduler: AuthTaskScheduler,
                               conductor: TestRepositoriesConductor,
                               dateProvider: DatabaseDateProvider,
                               service: TestService,
                               dbInitializer: DatabaseInitializer
    ): TestCategoriesInputInteractor {
        return TestCategoriesInputInteractor(scheduler, conductor, dateProvider, service, dbInitializer)
    }

    /**
     * The parameter named languageChangesInteractor is passed as the presenter's third argument.
     */
    @Provides
    @ControllerScope
    fun providePresenter(interactor: TestCategoriesInputInteractor,
                         router: TestCategoriesRouter,
                         languageChangesInteractor: CategoriesRefreshInteractor
    ): TestCategoriesPresenter {
        return TestCategoriesPresenter(router, interactor, languageChangesInteractor)
    }

}
