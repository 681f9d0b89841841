/*
 * Supplies ReadMoreWordInteractor instances to Dagger through ReadMoreModule.inputWordInteractor.
 * It stores the module, an AppTaskScheduler provider and a WordRepositoriesConductor provider. On
 * each get() it resolves both providers and passes them to the module.
 */
package ru.ralvodex.rulearn.ui.read_more;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import ru.ralvodex.rulearn.database.conductors.WordRepositoriesConductor;
import ru.ralvodex.rulearn.ui.base.AppTaskScheduler;

public final class ReadMoreModule_InputWordInteractorFactory implements Factory<ReadMoreWordInteractor> {
  private final ReadMoreModule module;
  private final Provider<AppTaskScheduler> schedulerProvider;
  private final Provider<WordRepositoriesConductor> conductorProvider;

  public ReadMoreModule_InputWordInteractorFactory(ReadMoreModule module, Provider<AppTaskScheduler> schedulerProvider, Provider<WordRepositoriesConductor> conductorProvider) {
    this.module = module;
    this.schedulerProvider = schedulerProvider;
    this.conductorProvider = conductorProvider;
  }

  /**
   * Both providers are resolved on every call, with no caching. If the module returns null,
   * checkNotNull throws a NullPointerException with the message below.
   */
  @Override public ReadMoreWordInteractor get() {
    return Preconditions.checkNotNull(
        module.inputWordInteractor(schedulerProvider.get(), conductorProvider.get()), 
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<ReadMoreWordInteractor> create(ReadMoreModule module, Provider<AppTaskScheduler> schedulerProvider, Provider<WordRepositoriesConductor> conductorProvider) {  
    return new ReadMoreModule_InputWordInteractorFactory(module, schedulerProvider, conductorProvider);
  }
}
