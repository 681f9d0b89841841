/*
 * Supplies an OnboardingRouter straight from OnboardingModule.provideRouter, which needs no other
 * dependencies.
 */
package ru.ralvodex.rulearn.ui.main.onboarding;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class OnboardingModule_ProvideRouterFactory implements Factory<OnboardingRouter> {
  private final OnboardingModule module;

  public OnboardingModule_ProvideRouterFactory(OnboardingModule module) {
    this.module = module;
  }

  @Override
  public OnboardingRouter get() {  
    // Each get() repeats the module call, and a null router throws a NullPointerException with the
    // given message.
    return Preconditions.checkNotNull(
        module.provideRouter(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<OnboardingRouter> create(OnboardingModule module) {  
    return new OnboardingModule_ProvideRouterFactory(module);
  }
}
