/*
 * Supplies WordCategoryUpdateAllWordsInteractor instances by resolving an AppTaskScheduler, a
 * WordRepositoriesConductor and a WordService from their providers and passing them to the
 * module's provideWordCategoryUpdateAllWordsInteractor. The providers are held from construction
 * but read only inside get, so each request resolves the three dependencies anew.
 */
package ru.ralvodex.rulearn.interactors;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import ru.ralvodex.rulearn.database.conductors.WordRepositoriesConductor;
import ru.ralvodex.rulearn.network.services.WordService;
import ru.ralvodex.rulearn.ui.base.AppTaskScheduler;

public final class InteractorsModule_ProvideWordCategoryUpdateAllWordsInteractorFactory
    implements Factory<WordCategoryUpdateAllWordsInteractor> {
  private final InteractorsModule module;

  private final Provider<AppTaskScheduler> taskSchedulerProvider;

  private final Provider<WordRepositoriesConductor> conductorProvider;

  private final Provider<WordService> serviceProvider;

  public InteractorsModule_ProvideWordCategoryUpdateAllWordsInteractorFactory(
      InteractorsModule module,
      Provider<AppTaskScheduler> taskSchedulerProvider,
      Provider<WordRepositoriesConductor> conductorProvider,
      Provider<WordService> serviceProvider) {
    this.module = module;
    this.taskSchedulerProvider = taskSchedulerProvider;
    this.conductorProvider = conductorProvider;
    this.serviceProvider = serviceProvider;
  }

  @Override
  public WordCategoryUpdateAllWordsInteractor get() {
    // The module method runs on every call with no cached instance; a null result becomes a
    // NullPointerException with the message below rather than being returned.
    return Preconditions.checkNotNull(
        module.provideWordCategoryUpdateAllWordsInteractor(
            taskSchedulerProvider.get(), conductorProvider.get(), serviceProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Static form of the constructor, taking module, scheduler, conductor and service in that order.
   */
  public static Factory<WordCategoryUpdateAllWordsInteractor> create(
      InteractorsModule module,
      Provider<AppTaskScheduler> taskSchedulerProvider,
      Provider<WordRepositoriesConductor> conductorProvider,
      Provider<WordService> serviceProvider) {
    return new InteractorsModule_ProvideWordCategoryUpdateAllWordsInteractorFactory(
        module, taskSchedulerProvider, conductorProvider, serviceProvider);
  }
}
