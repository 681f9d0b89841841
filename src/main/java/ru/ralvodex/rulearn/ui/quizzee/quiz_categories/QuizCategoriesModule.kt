/*
 * Dagger module that wires the category screen to the Conductor controller it is built with. The
 * router navigates through that controller. The input interactor is assembled from the scheduler,
 * repositories, date provider, network service and database initializer. The presenter receives
 * the router, that interactor and a refresh interactor. Each binding is controller-scoped, so a
 * component using this module hands out one instance of each.
 */
package ru.ralvodex.rulearn.ui.quizzee.quiz_categories

import com.bluelinelabs.conductor.Controller
import dagger.Module
import dagger.Provides
import ru.ralvodex.rulearn.annotations.ControllerScope
import ru.ralvodex.rulearn.database.DatabaseDateProvider
import ru.ralvodex.rulearn.database.DatabaseInitializer
import ru.ralvodex.rulearn.database.conductors.QuizRepositoriesConductor
import ru.ralvodex.rulearn.interactors.CategoriesRefreshInteractor
import ru.ralvodex.rulearn.network.services.QuizService
import ru.ralvodex.rulearn.ui.base.AuthTaskScheduler

@Module
class QuizCategoriesModule(private val controller: Controller) {
    @Provides @ControllerScope
    fun provideRouter() : QuizCategoriesRouter = QuizCategoriesRouterImpl(controller)
    
    @Provides @ControllerScope
    fun provideInputInteractor(scheduler: AuthTaskScheduler,
                               conductor: QuizRepositoriesConductor,
                               dateProvider: DatabaseDateProvider,
                               service: QuizService,
                               dbInitializer: DatabaseInitializer) : QuizCategoriesInputInteractor =
        QuizCategoriesInputInteractor(scheduler, conductor, dateProvider, service, dbInitializer)

    /**
     * The refresh interactor is the presenter's second load trigger, and its events cause reloads
     * with their flags.
     */
    @Provides @ControllerScope
    fun providePresenter(interactor: QuizCategoriesInputInteractor,
                         router: QuizCategoriesRouter,
                         languageChangesInteractor: CategoriesRefreshInteractor) : QuizCategoriesPresenter =
        QuizCategoriesPresenter(router, interactor, languageChangesInteractor)
}
