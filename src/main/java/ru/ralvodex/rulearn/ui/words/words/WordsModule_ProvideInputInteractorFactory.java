/*
 * Builds a WordsInputInteractor on each get() call. It pulls an AppTaskScheduler and a
 * WordRepositoriesConductor from their providers and hands both to
 * WordsModule.provideInputInteractor.
 */
package ru.ralvodex.rulearn.ui.words.words;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import ru.ralvodex.rulearn.database.conductors.WordRepositoriesConductor;
import ru.ralvodex.rulearn.ui.base.AppTaskScheduler;

public final class WordsModule_ProvideInputInteractorFactory implements Factory<WordsInputInteractor> {
  private final WordsModule module;
  private final Provider<AppTaskScheduler> schedulerProvider;
  private final Provider<WordRepositoriesConductor> conductorProvider;

  public WordsModule_ProvideInputInteractorFactory(WordsModule module, Provider<AppTaskScheduler> schedulerProvider, Provider<WordRepositoriesConductor> conductorProvider) {
    this.module = module;
    this.schedulerProvider = schedulerProvider;
    this.conductorProvider = conductorProvider;
  }

  @Override
  public WordsInputInteractor get() {
    // If the module method returns null, checkNotNull throws a NullPointerException with this
    // message instead of passing null on. Both providers are queried on every call, and this
    // factory keeps no instance of its own between calls.
    return Preconditions.checkNotNull(
        module.provideInputInteractor(schedulerProvider.get(), conductorProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<WordsInputInteractor> create(WordsModule module, Provider<AppTaskScheduler> schedulerProvider, Provider<WordRepositoriesConductor> conductorProvider) {
    return new WordsModule_ProvideInputInteractorFactory(module, schedulerProvider, conductorProvider);
  }
}
