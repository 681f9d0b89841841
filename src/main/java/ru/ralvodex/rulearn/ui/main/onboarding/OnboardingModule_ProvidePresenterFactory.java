/*
 * Supplies an OnboardingPresenter by resolving the OnboardingRouter and passing it to
 * OnboardingModule.providePresenter.
 */
package ru.ralvodex.rulearn.ui.main.onboarding;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class OnboardingModule_ProvidePresenterFactory implements Factory<OnboardingPresenter> {
  private final OnboardingModule module;

  private final Provider<OnboardingRouter> routerProvider;

  public OnboardingModule_ProvidePresenterFactory(
      OnboardingModule module,
      Provider<OnboardingRouter> routerProvider) {
    this.module = module;
    this.routerProvider = routerProvider;
  }

  @Override
  public OnboardingPresenter get() {  
    // The router provider is asked again on every get(), so whether presenters share a router
    // depends on how that provider behaves. A null presenter throws with the message below.
    return Preconditions.checkNotNull(
        module.providePresenter(routerProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<OnboardingPresenter> create(
      OnboardingModule module,
      Provider<OnboardingRouter> routerProvider) {  
    return new OnboardingModule_ProvidePresenterFactory(module, routerProvider);
  }
}
