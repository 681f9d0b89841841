/*
 * Builds a TestPresenter through TestModule.provideTestPresenter. It feeds in the input
 * interactor, the update interactor and the router, taken from their providers at the moment get()
 * runs. Each get() asks every provider again, so whether those dependencies are shared depends on
 * how the providers themselves behave.
 */
package ru.ralvodex.rulearn.ui.tests.test;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class TestModule_ProvideTestPresenterFactory
    implements Factory<TestPresenter> {
  private final TestModule module;

  /**
   * Supplies the first argument of provideTestPresenter.
   */
  private final Provider<TestInputInteractor> inputInteractorProvider;

  private final Provider<TestUpdateInteractor> updateInteractorProvider;

  private final Provider<TestRouter> routerProvider;

  public TestModule_ProvideTestPresenterFactory(
      TestModule module,
      Provider<TestInputInteractor> inputInteractorProvider,
      Provider<TestUpdateInteractor> updateInteractorProvider,
      Provider<TestRouter> routerProvider) {
    this.module = module;
    this.inputInteractorProvider = inputInteractorProvider;
    this.updateInteractorProvider = updateInteractorProvider;
    this.routerProvider = routerProvider;
  }

  @Override
  public TestPresenter get() {
    // Arguments are fetched in input, update, router order. A null presenter from the module
    // throws a NullPointerException with this message.
    return Preconditions.checkNotNull(
        module.provideTestPresenter(
            inputInteractorProvider.get(), updateInteractorProvider.get(), routerProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Only wraps the constructor, and no provider is resolved yet.
   */
  public static Factory<TestPresenter> create(
      TestModule module,
      Provider<TestInputInteractor> inputInteractorProvider,
      Provider<TestUpdateInteractor> updateInteractorProvider,
      Provider<TestRouter> routerProvider) {
    return new TestModule_ProvideTestPresenterFactory(
        module, inputInteractorProvider, updateInteractorProvider, routerProvider);
  }
}
