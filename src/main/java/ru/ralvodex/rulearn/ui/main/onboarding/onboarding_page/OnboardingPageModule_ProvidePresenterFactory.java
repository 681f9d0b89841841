/*
 * Dagger factory for OnboardingPagePresenter. Each get calls the module's providePresenter again,
 * so nothing is cached here, and a null result throws NullPointerException with the given message.
 */
package ru.ralvodex.rulearn.ui.main.onboarding.onboarding_page;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class OnboardingPageModule_ProvidePresenterFactory implements Factory<OnboardingPagePresenter> {
  private final OnboardingPageModule module;

  public OnboardingPageModule_ProvidePresenterFactory(OnboardingPageModule module) {
    this.module = module;
  }

  @Override
  public OnboardingPagePresenter get() {
    return Preconditions.checkNotNull(
        module.providePresenter(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<OnboardingPagePresenter> create(OnboardingPageModule module) {
    return new OnboardingPageModule_ProvidePresenterFactory(module);
  }
}
