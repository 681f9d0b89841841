/*
 * Supplies the all-words input interactor by passing an AppTaskScheduler and a
 * WordRepositoriesConductor into the module's provideInputInteractor, pulling both from their
 * Providers at call time. Construction only stores references, so a failure in either dependency
 * surfaces at the first get(), not at create().
 */
package ru.ralvodex.rulearn.ui.words.all_words;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import ru.ralvodex.rulearn.database.conductors.WordRepositoriesConductor;
import ru.ralvodex.rulearn.ui.base.AppTaskScheduler;

public final class AllWordsModule_ProvideInputInteractorFactory implements Factory<AllWordsInputInteractor> {
  private final AllWordsModule module;
  private final Provider<AppTaskScheduler> schedulerProvider;
  private final Provider<WordRepositoriesConductor> conductorProvider;

  public AllWordsModule_ProvideInputInteractorFactory(AllWordsModule module, Provider<AppTaskScheduler> schedulerProvider, Provider<WordRepositoriesConductor> conductorProvider) {
    this.module = module;
    this.schedulerProvider = schedulerProvider;
    this.conductorProvider = conductorProvider;
  }

  /**
   * The scheduler comes first and the conductor second, matching the module method's parameter
   * order. A null return becomes a NullPointerException.
   */
  @Override public AllWordsInputInteractor get() {
    return Preconditions.checkNotNull(module.provideInputInteractor(schedulerProvider.get(), conductorProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<AllWordsInputInteractor> create(AllWordsModule module, Provider<AppTaskScheduler> schedulerProvider, Provider<WordRepositoriesConductor> conductorProvider) {
    return new AllWordsModule_ProvideInputInteractorFactory(module, schedulerProvider, conductorProvider);
  }
}
