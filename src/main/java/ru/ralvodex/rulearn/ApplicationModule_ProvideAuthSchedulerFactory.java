/*
 * Supplies AuthTaskScheduler instances from ApplicationModule.provideAuthScheduler on each get().
 * A null result is rejected with a NullPointerException that carries the message shown.
 */
package ru.ralvodex.rulearn;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import ru.ralvodex.rulearn.ui.base.AuthTaskScheduler;

public final class ApplicationModule_ProvideAuthSchedulerFactory implements Factory<AuthTaskScheduler> {
  private final ApplicationModule module;

  public ApplicationModule_ProvideAuthSchedulerFactory(ApplicationModule module) {  
    this.module = module;
  }

  /**
   * Makes a fresh call to the module every time, with no caching in this class.
   */
  @Override
  public AuthTaskScheduler get() {  
    return Preconditions.checkNotNull(
        module.provideAuthScheduler(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<AuthTaskScheduler> create(ApplicationModule module) {  
    return new ApplicationModule_ProvideAuthSchedulerFactory(module);
  }
}
