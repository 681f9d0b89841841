/*
 * Supplies ReadMoreSelfDefinedInteractor instances to Dagger through
 * ReadMoreModule.selfDefinedInteractor, which needs only an AppTaskScheduler.
 */
package ru.ralvodex.rulearn.ui.read_more;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import ru.ralvodex.rulearn.ui.base.AppTaskScheduler;

public final class ReadMoreModule_SelfDefinedInteractorFactory implements Factory<ReadMoreSelfDefinedInteractor> {
  private final ReadMoreModule module;
  private final Provider<AppTaskScheduler> schedulerProvider;

  public ReadMoreModule_SelfDefinedInteractorFactory(ReadMoreModule module, Provider<AppTaskScheduler> schedulerProvider) {
    this.module = module;
    this.schedulerProvider = schedulerProvider;
  }

  /**
   * The scheduler provider is resolved on every call. If the module returns null, checkNotNull
   * throws a NullPointerException with the message below.
   */
  @Override public ReadMoreSelfDefinedInteractor get() {
    return Preconditions.checkNotNull(
        module.selfDefinedInteractor(schedulerProvider.get()), 
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<ReadMoreSelfDefinedInteractor> create(ReadMoreModule module, Provider<AppTaskScheduler> schedulerProvider) {  
    return new ReadMoreModule_SelfDefinedInteractorFactory(module, schedulerProvider);
  }
}
