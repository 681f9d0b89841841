/*
 * Dagger module that gives one card categories controller its router, input interactor and
 * presenter, each in ControllerScope so the component keeps one instance of each. The controller
 * passed to the constructor backs the router, and the presenter is built from the router, the
 * input interactor and a categories refresh interactor.
 */
package ru.ralvodex.rulearn.ui.cards.card_categories

import com.bluelinelabs.conductor.Controller

import dagger.Module
import dagger.Provides

import ru.ralvodex.rulearn.annotations.ControllerScope
import ru.ralvodex.rulearn.database.DatabaseDateProvider
import ru.ralvodex.rulearn.database.DatabaseInitializer
import ru.ralvodex.rulearn.database.conductors.CardRepositoriesConductor
import ru.ralvodex.rulearn.interactors.CategoriesRefreshInteractor
import ru.ralvodex.rulearn.network.services.CardService
import ru.ralvodex.rulearn.ui.base.AuthTaskScheduler

@Module
class CardCategoriesModule(private val controller: Controller) {

    @Provides
    @ControllerScope
    fun provideRouter(): CardCategoriesRouter = CardCategoriesRouterImpl(controller)

    /**
     * AuthTaskScheduler fills the interactor's TaskScheduler parameter; the other dependencies
     * come from the graph.
     */
    @Provides
    @ControllerScope
    fun provideInputInteractor(
        scheduler: AuthTaskScheduler,
        conductor: CardRepositoriesConductor,
        dateProvider: DatabaseDateProvider,
        service: CardService,
        dbInitializer: DatabaseInitializer
    ) =
        CardCategoriesInputInteractor(scheduler, conductor, dateProvider, service, dbInitializer)

    @Provides
    @ControllerScope
    fun providePresenter(
        inputInteractor: CardCategoriesInputInteractor,
        refreshInteractor: CategoriesRefreshInteractor,
        router: CardCategoriesRouter
    ) =
        CardCategoriesPresenter(router, inputInteractor, refreshInteractor)
}
