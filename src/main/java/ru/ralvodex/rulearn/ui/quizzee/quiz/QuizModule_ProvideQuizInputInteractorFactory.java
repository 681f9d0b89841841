/*
 * Supplies a QuizInputInteractor by resolving an AppTaskScheduler and a QuizRepositoriesConductor
 * and passing them to QuizModule.provideQuizInputInteractor. The quiz update interactor factory
 * takes the same two dependency types. Both interactors are therefore built from whatever
 * instances those providers hand out.
 */
package ru.ralvodex.rulearn.ui.quizzee.quiz;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import ru.ralvodex.rulearn.database.conductors.QuizRepositoriesConductor;
import ru.ralvodex.rulearn.ui.base.AppTaskScheduler;

public final class QuizModule_ProvideQuizInputInteractorFactory
    implements Factory<QuizInputInteractor> {
  private final QuizModule module;

  private final Provider<AppTaskScheduler> schedulerProvider;

  private final Provider<QuizRepositoriesConductor> conductorProvider;

  public QuizModule_ProvideQuizInputInteractorFactory(
      QuizModule module,
      Provider<AppTaskScheduler> schedulerProvider,
      Provider<QuizRepositoriesConductor> conductorProvider) {
    this.module = module;
    this.schedulerProvider = schedulerProvider;
    this.conductorProvider = conductorProvider;
  }

  @Override
  public QuizInputInteractor get() {  
    // Providers are queried on every get(), scheduler first. A null interactor from the module
    // throws with the message below.
    return Preconditions.checkNotNull(
        module.provideQuizInputInteractor(schedulerProvider.get(), conductorProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<QuizInputInteractor> create(
      QuizModule module,
      Provider<AppTaskScheduler> schedulerProvider,
      Provider<QuizRepositoriesConductor> conductorProvider) {  
    return new QuizModule_ProvideQuizInputInteractorFactory(
        module, schedulerProvider, conductorProvider);
  }
}
