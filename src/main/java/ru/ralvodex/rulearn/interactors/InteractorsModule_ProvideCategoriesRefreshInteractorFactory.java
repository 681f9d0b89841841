/*
 * Supplies CategoriesRefreshInteractor instances by pulling an AppTaskScheduler, a
 * LanguageProvider and a DatabaseChangesProvider from their providers and handing them to the
 * module's provideCategoriesRefreshInteractor. The providers are stored at construction and read
 * only when get is called, so the dependencies are resolved on each get call.
 */
package ru.ralvodex.rulearn.interactors;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import ru.ralvodex.rulearn.LanguageProvider;
import ru.ralvodex.rulearn.database.DatabaseChangesProvider;
import ru.ralvodex.rulearn.ui.base.AppTaskScheduler;

public final class InteractorsModule_ProvideCategoriesRefreshInteractorFactory
    implements Factory<CategoriesRefreshInteractor> {
  private final InteractorsModule module;

  private final Provider<AppTaskScheduler> taskSchedulerProvider;

  private final Provider<LanguageProvider> languageProvider;

  private final Provider<DatabaseChangesProvider> databaseChangesProvider;

  public InteractorsModule_ProvideCategoriesRefreshInteractorFactory(
      InteractorsModule module,
      Provider<AppTaskScheduler> taskSchedulerProvider,
      Provider<LanguageProvider> languageProvider,
      Provider<DatabaseChangesProvider> databaseChangesProvider) {
    this.module = module;
    this.taskSchedulerProvider = taskSchedulerProvider;
    this.languageProvider = languageProvider;
    this.databaseChangesProvider = databaseChangesProvider;
  }

  @Override
  public CategoriesRefreshInteractor get() {
    // Each call queries all three providers and the module again, so repeated calls return
    // whatever those give; a null from the module raises NullPointerException.
    return Preconditions.checkNotNull(
        module.provideCategoriesRefreshInteractor(
            taskSchedulerProvider.get(), languageProvider.get(), databaseChangesProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Same as calling the constructor; the argument order is scheduler, language, then database
   * changes.
   */
  public static Factory<CategoriesRefreshInteractor> create(
      InteractorsModule module,
      Provider<AppTaskScheduler> taskSchedulerProvider,
      Provider<LanguageProvider> languageProvider,
      Provider<DatabaseChangesProvider> databaseChangesProvider) {
    return new InteractorsModule_ProvideCategoriesRefreshInteractorFactory(
        module, taskSchedulerProvider, languageProvider, databaseChangesProvider);
  }
}
