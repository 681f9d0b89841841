/*
 * Builds WordCategoryUpdateWordsInteractor instances from four dependencies: an AppTaskScheduler,
 * a WordRepositoriesConductor, a WordService and a DatabaseChangesProvider. The module and the
 * four providers are stored at construction. get reads every provider and calls the module's
 * provideWordCategoryUpdateWordsInteractor with them in that order. Compared with the all-words
 * factory, it adds the database changes provider as a fourth input.
 */
package ru.ralvodex.rulearn.interactors;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import ru.ralvodex.rulearn.database.DatabaseChangesProvider;
import ru.ralvodex.rulearn.database.conductors.WordRepositoriesConductor;
import ru.ralvodex.rulearn.network.services.WordService;
import ru.ralvodex.rulearn.ui.base.AppTaskScheduler;

public final class InteractorsModule_ProvideWordCategoryUpdateWordsInteractorFactory
    implements Factory<WordCategoryUpdateWordsInteractor> {
  private final InteractorsModule module;

  private final Provider<AppTaskScheduler> taskSchedulerProvider;

  private final Provider<WordRepositoriesConductor> conductorProvider;

  private final Provider<WordService> serviceProvider;

  private final Provider<DatabaseChangesProvider> dbChangesProvider;

  public InteractorsModule_ProvideWordCategoryUpdateWordsInteractorFactory(
      InteractorsModule module,
      Provider<AppTaskScheduler> taskSchedulerProvider,
      Provider<WordRepositoriesConductor> conductorProvider,
      Provider<WordService> serviceProvider,
      Provider<DatabaseChangesProvider> dbChangesProvider) {
    this.module = module;
    this.taskSchedulerProvider = taskSchedulerProvider;
    this.conductorProvider = conductorProvider;
    this.serviceProvider = serviceProvider;
    this.dbChangesProvider = dbChangesProvider;
  }

  @Override
  public WordCategoryUpdateWordsInteractor get() {
    // Every call goes through the providers and the module again; a null from the module throws
    // NullPointerException with the message below instead of being returned.
    return Preconditions.checkNotNull(
        module.provideWordCategoryUpdateWordsInteractor(
            taskSchedulerProvider.get(),
            conductorProvider.get(),
            serviceProvider.get(),
            dbChangesProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Same as the constructor; the four providers follow the module in the order shown.
   */
  public static Factory<WordCategoryUpdateWordsInteractor> create(
      InteractorsModule module,
      Provider<AppTaskScheduler> taskSchedulerProvider,
      Provider<WordRepositoriesConductor> conductorProvider,
      Provider<WordService> serviceProvider,
      Provider<DatabaseChangesProvider> dbChangesProvider) {
    return new InteractorsModule_ProvideWordCategoryUpdateWordsInteractorFactory(
        module, taskSchedulerProvider, conductorProvider, serviceProvider, dbChangesProvider);
  }
}
