/*
 * Dagger module that wires the word categories screen within a controller scope. The router is
 * built around the controller given to the module. The input interactor receives the authenticated
 * task scheduler together with the database, network and settings dependencies. The presenter
 * combines that interactor with the router, the update and refresh interactors and the settings
 * session.
 */
package ru.ralvodex.rulearn.ui.words.word_categories

import com.bluelinelabs.conductor.Controller
import dagger.Module
import dagger.Provides
import ru.ralvodex.rulearn.annotations.ControllerScope
import ru.ralvodex.rulearn.database.DatabaseDateProvider
import ru.ralvodex.rulearn.database.DatabaseInitializer
import ru.ralvodex.rulearn.database.conductors.WordRepositoriesConductor
import ru.ralvodex.rulearn.interactors.CategoriesRefreshInteractor
import ru.ralvodex.rulearn.interactors.WordCategoryUpdateAllWordsInteractor
import ru.ralvodex.rulearn.network.services.WordService
import ru.ralvodex.rulearn.session.SettingsSessionManager
import ru.ralvodex.rulearn.ui.base.AuthTaskScheduler

@Module
class WordCategoriesModule(private val controller: Controller) {

  @Provides @ControllerScope
  fun provideRouter(): WordCategoriesRouter = WordCategoriesRouterImpl(controller)

  /**
   * AuthTaskScheduler is passed where the interactor expects a TaskScheduler, so its work runs on
   * that scheduler.
   */
  @Provides @ControllerScope
  fun provideInputInteractor(appTaskScheduler: AuthTaskScheduler,
                             conductor: WordRepositoriesConductor,
                             dateProvider: DatabaseDateProvider,
                             wordService: WordService,
                             dbInitializer: DatabaseInitializer,
                             sessionManager: SettingsSessionManager
  ) =
      WordCategoriesInputInteractor(appTaskScheduler, conductor, dateProvider, wordService, dbInitializer, sessionManager)

  /**
   * The return type is declared explicitly so Dagger binds the presenter under
   * WordCategoriesPresenter.
   */
  @Provides @ControllerScope
  fun providePresenter(wordUpdatesInteractor: WordCategoriesInputInteractor,
                       wordCategoryUpdateInteractor: WordCategoryUpdateAllWordsInteractor,
                       router: WordCategoriesRouter,
                       refreshInteractor: CategoriesRefreshInteractor,
                       sessionManager: SettingsSessionManager): WordCategoriesPresenter
      = WordCategoriesPresenter(router, wordUpdatesInteractor, wordCategoryUpdateInteractor, refreshInteractor, sessionManager)
}
