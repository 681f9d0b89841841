/*
 * Supplies a QuizUpdateInteractor by resolving an AppTaskScheduler and a QuizRepositoriesConductor
 * and passing them to QuizModule.provideQuizUpdateInteractor. It takes the same dependency types
 * as the quiz input interactor factory and differs only in the module method it calls.
 */
package ru.ralvodex.rulearn.ui.quizzee.quiz;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import ru.ralvodex.rulearn.database.conductors.QuizRepositoriesConductor;
import ru.ralvodex.rulearn.ui.base.AppTaskScheduler;

public final class QuizModule_ProvideQuizUpdateInteractorFactory
    implements Factory<QuizUpdateInteractor> {
  private final QuizModule module;

  private final Provider<AppTaskScheduler> schedulerProvider;

  private final Provider<QuizRepositoriesConductor> conductorProvider;

  public QuizModule_ProvideQuizUpdateInteractorFactory(
      QuizModule module,
      Provider<AppTaskScheduler> schedulerProvider,
      Provider<QuizRepositoriesConductor> conductorProvider) {
    this.module = module;
    this.schedulerProvider = schedulerProvider;
    this.conductorProvider = conductorProvider;
  }

  @Override
  public QuizUpdateInteractor get() {  
    // Each get() queries the scheduler provider, then the conductor provider, and calls the module
    // anew. A null interactor throws with the message below.
    return Preconditions.checkNotNull(
        module.provideQuizUpdateInteractor(schedulerProvider.get(), conductorProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<QuizUpdateInteractor> create(
      QuizModule module,
      Provider<AppTaskScheduler> schedulerProvider,
      Provider<QuizRepositoriesConductor> conductorProvider) {  
    return new QuizModule_ProvideQuizUpdateInteractorFactory(
        module, schedulerProvider, conductorProvider);
  }
}
