/*
 * Assembles an AlertPresenter for Dagger from the input interactor and router providers, calling
 * the module's providePresenter with one instance of each. No instance is kept between calls, so
 * each get() resolves both providers and the module once more.
 */
package ru.ralvodex.rulearn.ui.dialogs.alert;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AlertModule_ProvidePresenterFactory implements Factory<AlertPresenter> {
  private final AlertModule module;
  private final Provider<AlertInputInteractor> inputInteractorProvider;
  private final Provider<AlertRouter> routerProvider;

  public AlertModule_ProvidePresenterFactory(
      AlertModule module,
      Provider<AlertInputInteractor> inputInteractorProvider,
      Provider<AlertRouter> routerProvider) {
    this.module = module;
    this.inputInteractorProvider = inputInteractorProvider;
    this.routerProvider = routerProvider;
  }

  @Override
  public AlertPresenter get() {  
    // The input interactor is fetched before the router. A null from providePresenter makes
    // checkNotNull throw a NullPointerException with the given message.
    return Preconditions.checkNotNull(
        module.providePresenter(inputInteractorProvider.get(), routerProvider.get()),  
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<AlertPresenter> create(
      AlertModule module,
      Provider<AlertInputInteractor> inputInteractorProvider,
      Provider<AlertRouter> routerProvider) {  
    return new AlertModule_ProvidePresenterFactory(module, inputInteractorProvider, routerProvider);
  }
}
