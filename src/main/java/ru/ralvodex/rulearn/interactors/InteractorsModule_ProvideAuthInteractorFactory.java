/*
 * Builds an AuthInteractor on demand by passing an AppTaskScheduler and a MainService from their
 * providers to the module's provideAuthInteractor. Nothing is cached, so each get call reaches the
 * module method again.
 */
package ru.ralvodex.rulearn.interactors;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import ru.ralvodex.rulearn.network.services.MainService;
import ru.ralvodex.rulearn.ui.base.AppTaskScheduler;

public final class InteractorsModule_ProvideAuthInteractorFactory implements Factory<AuthInteractor> {
  private final InteractorsModule module;

  private final Provider<AppTaskScheduler> appTaskSchedulerProvider;

  private final Provider<MainService> mainServiceProvider;

  public InteractorsModule_ProvideAuthInteractorFactory(
      InteractorsModule module,
      Provider<AppTaskScheduler> appTaskSchedulerProvider,
      Provider<MainService> mainServiceProvider) {
    this.module = module;
    this.appTaskSchedulerProvider = appTaskSchedulerProvider;
    this.mainServiceProvider = mainServiceProvider;
  }

  @Override
  public AuthInteractor get() {
    // Providers are read in argument order, scheduler first; a null from the module throws
    // NullPointerException with the message below instead of reaching the caller.
    return Preconditions.checkNotNull(
        module.provideAuthInteractor(appTaskSchedulerProvider.get(), mainServiceProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Static equivalent of the constructor, taking the same three arguments in the same order.
   */
  public static Factory<AuthInteractor> create(
      InteractorsModule module,
      Provider<AppTaskScheduler> appTaskSchedulerProvider,
      Provider<MainService> mainServiceProvider) {
    return new InteractorsModule_ProvideAuthInteractorFactory(
        module, appTaskSchedulerProvider, mainServiceProvider);
  }
}
