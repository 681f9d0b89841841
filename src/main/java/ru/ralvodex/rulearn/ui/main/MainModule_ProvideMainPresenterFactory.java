/*
 * Dagger factory that supplies MainPresenter by passing a MainInputInteractor from its provider to
 * MainModule.provideMainPresenter.
 */
package ru.ralvodex.rulearn.ui.main;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class MainModule_ProvideMainPresenterFactory implements Factory<MainPresenter> {
  private final MainModule module;

  private final Provider<MainInputInteractor> inputInteractorProvider;

  public MainModule_ProvideMainPresenterFactory(MainModule module, Provider<MainInputInteractor> inputInteractorProvider) {
    this.module = module;
    this.inputInteractorProvider = inputInteractorProvider;
  }

  @Override
  public MainPresenter get() {
    // The interactor is fetched on every call, so the presenter gets whatever instance the
    // provider returns at that moment. A null presenter throws NullPointerException.
    return Preconditions.checkNotNull(module.provideMainPresenter(inputInteractorProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<MainPresenter> create(MainModule module, Provider<MainInputInteractor> inputInteractorProvider) {
    return new MainModule_ProvideMainPresenterFactory(module, inputInteractorProvider);
  }
}
