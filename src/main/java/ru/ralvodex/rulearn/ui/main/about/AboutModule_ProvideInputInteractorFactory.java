/*
 * Builds an AboutInputInteractor by pulling a task scheduler, an Android Context and a DeviceInfo
 * from their providers and passing them to AboutModule.provideInputInteractor. The constructor and
 * the static create method only store the module and the providers. No dependency is resolved
 * until get() runs.
 */
package ru.ralvodex.rulearn.ui.main.about;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import ru.ralvodex.rulearn.DeviceInfo;
import ru.ralvodex.rulearn.ui.base.AppTaskScheduler;

public final class AboutModule_ProvideInputInteractorFactory implements Factory<AboutInputInteractor> {
  private final AboutModule module;

  private final Provider<AppTaskScheduler> schedulerProvider;

  private final Provider<Context> contextProvider;

  private final Provider<DeviceInfo> deviceInfoProvider;

  public AboutModule_ProvideInputInteractorFactory(
      AboutModule module,
      Provider<AppTaskScheduler> schedulerProvider,
      Provider<Context> contextProvider,
      Provider<DeviceInfo> deviceInfoProvider) {
    this.module = module;
    this.schedulerProvider = schedulerProvider;
    this.contextProvider = contextProvider;
    this.deviceInfoProvider = deviceInfoProvider;
  }

  @Override
  public AboutInputInteractor get() {  
    // Each call asks all three providers in argument order and calls the module again, with no
    // caching in this class. A null result from the module makes checkNotNull throw a
    // NullPointerException carrying the message below.
    return Preconditions.checkNotNull(
        module.provideInputInteractor(
            schedulerProvider.get(), contextProvider.get(), deviceInfoProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<AboutInputInteractor> create(
      AboutModule module,
      Provider<AppTaskScheduler> schedulerProvider,
      Provider<Context> contextProvider,
      Provider<DeviceInfo> deviceInfoProvider) {  
    return new AboutModule_ProvideInputInteractorFactory(
        module, schedulerProvider, contextProvider, deviceInfoProvider);
  }
}
