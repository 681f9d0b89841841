/*
 * Supplies an AboutPresenter by resolving the About input interactor and the About router, then
 * handing both to AboutModule.providePresenter.
 */
package ru.ralvodex.rulearn.ui.main.about;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AboutModule_ProvidePresenterFactory implements Factory<AboutPresenter> {
  private final AboutModule module;

  private final Provider<AboutInputInteractor> inputInteractorProvider;

  private final Provider<AboutRouter> routerProvider;

  public AboutModule_ProvidePresenterFactory(
      AboutModule module,
      Provider<AboutInputInteractor> inputInteractorProvider,
      Provider<AboutRouter> routerProvider) {
    this.module = module;
    this.inputInteractorProvider = inputInteractorProvider;
    this.routerProvider = routerProvider;
  }

  @Override
  public AboutPresenter get() {  
    // The interactor provider is asked before the router provider, and every get() repeats the
    // module call. A null presenter is rejected by checkNotNull, which throws with the message
    // below.
    return Preconditions.checkNotNull(
        module.providePresenter(inputInteractorProvider.get(), routerProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<AboutPresenter> create(
      AboutModule module,
      Provider<AboutInputInteractor> inputInteractorProvider,
      Provider<AboutRouter> routerProvider) {  
    return new AboutModule_ProvidePresenterFactory(module, inputInteractorProvider, routerProvider);
  }
}
