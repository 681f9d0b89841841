/*
 * A Dagger module that wires the words screen for one Conductor controller. It builds the router
 * around that controller and the input interactor from the scheduler and the word repository
 * conductor. It builds the presenter from those two plus the two update interactors. Every binding
 * is @ControllerScope, so each instance is shared within that scope.
 */
package ru.ralvodex.rulearn.ui.words.words

import com.bluelinelabs.conductor.Controller

import dagger.Module
import dagger.Provides

import ru.ralvodex.rulearn.annotations.ControllerScope
import ru.ralvodex.rulearn.database.conductors.WordRepositoriesConductor
import ru.ralvodex.rulearn.interactors.WordCategoryUpdateWordsInteractor
import ru.ralvodex.rulearn.interactors.WordUpdateInteractor
import ru.ralvodex.rulearn.ui.base.AppTaskScheduler

@Module
class WordsModule(private val controller: Controller) {

    @Provides @ControllerScope
    fun provideRouter(): WordsRouter = WordsRouterImpl(controller)

    @Provides @ControllerScope
    fun provideInputInteractor(scheduler: AppTaskScheduler, conductor: WordRepositoriesConductor) = WordsInputInteractor(scheduler, conductor)

    @Provides @ControllerScope
    fun providePresenter(
            inputInteractor: WordsInputInteractor, router: WordsRouter,
            wordUpdateInteractor: WordUpdateInteractor, wordCategoryUpdateInteractor: WordCategoryUpdateWordsInteractor
    ) = WordsPresenter(inputInteractor, router, wordUpdateInteractor, wordCategoryUpdateInteractor)
}
