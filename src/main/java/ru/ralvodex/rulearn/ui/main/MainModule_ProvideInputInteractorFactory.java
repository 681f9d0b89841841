/*
 * Dagger factory that builds MainInputInteractor from an AppTaskScheduler and an AuthDispatcher.
 * Each is pulled from its provider and passed to MainModule.provideInputInteractor.
 */
package ru.ralvodex.rulearn.ui.main;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import ru.ralvodex.rulearn.AuthDispatcher;
import ru.ralvodex.rulearn.ui.base.AppTaskScheduler;

public final class MainModule_ProvideInputInteractorFactory implements Factory<MainInputInteractor> {
  private final MainModule module;

  private final Provider<AppTaskScheduler> schedulerProvider;

  /**
   * Feeds the module method's second argument.
   */
  private final Provider<AuthDispatcher> authDispatcherProvider;

  public MainModule_ProvideInputInteractorFactory(MainModule module, Provider<AppTaskScheduler> schedulerProvider, Provider<AuthDispatcher> authDispatcherProvider) {
    this.module = module;
    this.schedulerProvider = schedulerProvider;
    this.authDispatcherProvider = authDispatcherProvider;
  }

  @Override
  public MainInputInteractor get() {
    // The scheduler is fetched before the dispatcher. The interactor is produced again on each
    // call, and a null result throws NullPointerException with the shown message.
    return Preconditions.checkNotNull(module.provideInputInteractor(schedulerProvider.get(), authDispatcherProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Static shorthand for the constructor, taking the same arguments in the same order.
   */
  public static Factory<MainInputInteractor> create(MainModule module, Provider<AppTaskScheduler> schedulerProvider, Provider<AuthDispatcher> authDispatcherProvider) {
    return new MainModule_ProvideInputInteractorFactory(module, schedulerProvider, authDispatcherProvider);
  }
}
