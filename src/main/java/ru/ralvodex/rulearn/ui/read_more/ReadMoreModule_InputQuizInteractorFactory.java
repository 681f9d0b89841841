/*
 * Supplies ReadMoreQuizInteractor instances to Dagger through ReadMoreModule.inputQuizInteractor.
 * It stores the module, an AppTaskScheduler provider and a QuizRepositoriesConductor provider. On
 * each get() it resolves both providers and passes them to the module.
 */
package ru.ralvodex.rulearn.ui.read_more;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import ru.ralvodex.rulearn.database.conductors.QuizRepositoriesConductor;
import ru.ralvodex.rulearn.ui.base.AppTaskScheduler;

public final class ReadMoreModule_InputQuizInteractorFactory implements Factory<ReadMoreQuizInteractor> {
  private final ReadMoreModule module;
  private final Provider<AppTaskScheduler> schedulerProvider;
  private final Provider<QuizRepositoriesConductor> conductorProvider;

  public ReadMoreModule_InputQuizInteractorFactory(ReadMoreModule module, Provider<AppTaskScheduler> schedulerProvider, Provider<QuizRepositoriesConductor> conductorProvider) {
    this.module = module;
    this.schedulerProvider = schedulerProvider;
    this.conductorProvider = conductorProvider;
  }

  /**
   * Both providers are resolved on every call, with no caching. If the module returns null,
   * checkNotNull throws a NullPointerException with the message below.
   */
  @Override public ReadMoreQuizInteractor get() {
    return Preconditions.checkNotNull(
        module.inputQuizInteractor(schedulerProvider.get(), conductorProvider.get()), 
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<ReadMoreQuizInteractor> create(ReadMoreModule module, Provider<AppTaskScheduler> schedulerProvider, Provider<QuizRepositoriesConductor> conductorProvider) {  
    return new ReadMoreModule_InputQuizInteractorFactory(module, schedulerProvider, conductorProvider);
  }
}
