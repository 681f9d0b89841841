/*
 * Provides an AlertInputInteractor to Dagger by taking an AppTaskScheduler from its provider and
 * passing it to the module's provideInputInteractor. Every get() asks the provider and the module
 * again. If the module returns null, a NullPointerException with the message shown is thrown
 * instead of returning it.
 */
package ru.ralvodex.rulearn.ui.dialogs.alert;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import ru.ralvodex.rulearn.ui.base.AppTaskScheduler;

public final class AlertModule_ProvideInputInteractorFactory implements Factory<AlertInputInteractor> {
  private final AlertModule module;
  private final Provider<AppTaskScheduler> schedulerProvider;

  public AlertModule_ProvideInputInteractorFactory(
      AlertModule module,
      Provider<AppTaskScheduler> schedulerProvider) {
    this.module = module;
    this.schedulerProvider = schedulerProvider;
  }

  @Override
  public AlertInputInteractor get() {  
    return Preconditions.checkNotNull(
        module.provideInputInteractor(schedulerProvider.get()),  
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<AlertInputInteractor> create(
      AlertModule module,
      Provider<AppTaskScheduler> schedulerProvider) {  
    return new AlertModule_ProvideInputInteractorFactory(module, schedulerProvider);
  }
}
