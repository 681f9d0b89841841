/*
 * Supplies AppTaskScheduler instances by calling ApplicationModule.provideAppTaskScheduler on each
 * get(). A null result is rejected with a NullPointerException that carries the message shown.
 */
package ru.ralvodex.rulearn;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import ru.ralvodex.rulearn.ui.base.AppTaskScheduler;

public final class ApplicationModule_ProvideAppTaskSchedulerFactory implements Factory<AppTaskScheduler> {
  private final ApplicationModule module;

  public ApplicationModule_ProvideAppTaskSchedulerFactory(ApplicationModule module) {  
    this.module = module;
  }

  /**
   * Does not cache, so each call asks the module again.
   */
  @Override
  public AppTaskScheduler get() {  
    return Preconditions.checkNotNull(
        module.provideAppTaskScheduler(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<AppTaskScheduler> create(ApplicationModule module) {  
    return new ApplicationModule_ProvideAppTaskSchedulerFactory(module);
  }
}
