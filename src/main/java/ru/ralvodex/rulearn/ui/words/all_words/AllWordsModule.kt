/*
 * Dagger module that builds the all-words screen's router, input interactor and presenter, each in
 * controller scope; the presenter gets the router and input interactor made here plus a
 * CategoriesRefreshInteractor from the wider graph.
 */
package ru.ralvodex.rulearn.ui.words.all_words

import com.bluelinelabs.conductor.Controller
import dagger.Module
import dagger.Provides
import ru.ralvodex.rulearn.annotations.ControllerScope
import ru.ralvodex.rulearn.database.conductors.WordRepositoriesConductor
import ru.ralvodex.rulearn.interactors.CategoriesRefreshInteractor
import ru.ralvodex.rulearn.ui.base.AppTaskScheduler

@Module
class AllWordsModule(
    private val controller: Controller
) {
    @Provides
    @ControllerScope
    fun provideAllWordsRouter(): AllWordsRouter {
        // Navigation acts on the router of the controller passed to this module, so it starts from
        // the screen that owns the module.
        return AllWordsRouterImpl(controller)
    }

    @Provides
    @ControllerScope
    fun provideInputInteractor(
        scheduler: AppTaskScheduler,
        conductor: WordRepositoriesConductor
    ): AllWordsInputInteractor {
        return AllWordsInputInteractor(scheduler, conductor)
    }

    @Provides
    @ControllerScope
    fun provideAllWordsPresenter(
        router: AllWordsRouter,
        inputInteractor: AllWordsInputInteractor,
        refreshInteractor: CategoriesRefreshInteractor
    ): AllWordsPresenter {
        return AllWordsPresenter(router, inputInteractor, refreshInteractor)
    }
}
