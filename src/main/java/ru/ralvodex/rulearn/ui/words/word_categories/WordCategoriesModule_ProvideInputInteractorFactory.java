/*
 * Supplies the word-categories input interactor, which needs six dependencies: an
 * AuthTaskScheduler, the word repositories conductor, a database date provider, the word network
 * service, the database initializer and the settings session manager. Each one is taken from its
 * Provider only when get() runs and handed to the module's provideInputInteractor in the order the
 * fields are declared. The constructor and create keep references only, so nothing is resolved
 * early.
 */
package ru.ralvodex.rulearn.ui.words.word_categories;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import ru.ralvodex.rulearn.database.DatabaseDateProvider;
import ru.ralvodex.rulearn.database.DatabaseInitializer;
import ru.ralvodex.rulearn.database.conductors.WordRepositoriesConductor;
import ru.ralvodex.rulearn.network.services.WordService;
import ru.ralvodex.rulearn.session.SettingsSessionManager;
import ru.ralvodex.rulearn.ui.base.AuthTaskScheduler;

public final class WordCategoriesModule_ProvideInputInteractorFactory implements Factory<WordCategoriesInputInteractor> {
  private final WordCategoriesModule module;
  /**
   * The declared type, Provider of AuthTaskScheduler, decides which scheduler binding is wired in
   * here.
   */
  private final Provider<AuthTaskScheduler> appTaskSchedulerProvider;
  private final Provider<WordRepositoriesConductor> conductorProvider;
  private final Provider<DatabaseDateProvider> dateProvider;
  private final Provider<WordService> wordServiceProvider;
  private final Provider<DatabaseInitializer> dbInitializerProvider;
  private final Provider<SettingsSessionManager> sessionManagerProvider;

  public WordCategoriesModule_ProvideInputInteractorFactory(WordCategoriesModule module, Provider<AuthTaskScheduler> appTaskSchedulerProvider, Provider<WordRepositoriesConductor> conductorProvider, Provider<DatabaseDateProvider> dateProvider, Provider<WordService> wordServiceProvider, Provider<DatabaseInitializer> dbInitializerProvider, Provider<SettingsSessionManager> sessionManagerProvider) {
    this.module = module;
    this.appTaskSchedulerProvider = appTaskSchedulerProvider;
    this.conductorProvider = conductorProvider;
    this.dateProvider = dateProvider;
    this.wordServiceProvider = wordServiceProvider;
    this.dbInitializerProvider = dbInitializerProvider;
    this.sessionManagerProvider = sessionManagerProvider;
  }

  /**
   * The argument order must match provideInputInteractor's parameter list: scheduler, conductor,
   * date provider, word service, database initializer, session manager. A null result becomes a
   * NullPointerException carrying the fixed message. Calling get() again asks all six providers
   * anew.
   */
  @Override public WordCategoriesInputInteractor get() {
    return Preconditions.checkNotNull(module.provideInputInteractor(appTaskSchedulerProvider.get(), conductorProvider.get(), dateProvider.get(), wordServiceProvider.get(), dbInitializerProvider.get(), sessionManagerProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<WordCategoriesInputInteractor> create(WordCategoriesModule module, Provider<AuthTaskScheduler> appTaskSchedulerProvider, Provider<WordRepositoriesConductor> conductorProvider, Provider<DatabaseDateProvider> dateProvider, Provider<WordService> wordServiceProvider, Provider<DatabaseInitializer> dbInitializerProvider, Provider<SettingsSessionManager> sessionManagerProvider) {
    return new WordCategoriesModule_ProvideInputInteractorFactory(module, appTaskSchedulerProvider, conductorProvider, dateProvider, wordServiceProvider, dbInitializerProvider, sessionManagerProvider);
  }
}
