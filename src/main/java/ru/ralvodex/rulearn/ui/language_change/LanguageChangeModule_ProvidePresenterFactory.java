/*
 * Dagger factory that assembles a LanguageChangePresenter from three collaborators: an input
 * interactor, an update interactor and a router. Each is drawn from its own provider and passed to
 * LanguageChangeModule.providePresenter.
 */
package ru.ralvodex.rulearn.ui.language_change;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class LanguageChangeModule_ProvidePresenterFactory implements Factory<LanguageChangePresenter> {
  private final LanguageChangeModule module;

  private final Provider<LanguageChangeInputInteractor> inputInteractorProvider;

  private final Provider<LanguageUpdateInteractor> updateInteractorProvider;

  private final Provider<LanguageChangeRouter> routerProvider;

  /**
   * The providers are only stored here and are not called until get(). The static create builds
   * the same object.
   */
  public LanguageChangeModule_ProvidePresenterFactory(LanguageChangeModule module, Provider<LanguageChangeInputInteractor> inputInteractorProvider, Provider<LanguageUpdateInteractor> updateInteractorProvider, Provider<LanguageChangeRouter> routerProvider) {
    this.module = module;
    this.inputInteractorProvider = inputInteractorProvider;
    this.updateInteractorProvider = updateInteractorProvider;
    this.routerProvider = routerProvider;
  }

  @Override
  public LanguageChangePresenter get() {
    // Providers are read left to right: input interactor, then update interactor, then router. Any
    // dependency chains they trigger run in that order. A null presenter throws
    // NullPointerException.
    return Preconditions.checkNotNull(module.providePresenter(inputInteractorProvider.get(), updateInteractorProvider.get(), routerProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<LanguageChangePresenter> create(LanguageChangeModule module, Provider<LanguageChangeInputInteractor> inputInteractorProvider, Provider<LanguageUpdateInteractor> updateInteractorProvider, Provider<LanguageChangeRouter> routerProvider) {
    return new LanguageChangeModule_ProvidePresenterFactory(module, inputInteractorProvider, updateInteractorProvider, routerProvider);
  }
}
