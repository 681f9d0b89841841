/*
 * Dagger factory for LanguageChangeInputInteractor. Each get() pulls an AppTaskScheduler and a
 * LanguageProvider from their providers and hands both to
 * LanguageChangeModule.provideInputInteractor.
 */
package ru.ralvodex.rulearn.ui.language_change;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import ru.ralvodex.rulearn.LanguageProvider;
import ru.ralvodex.rulearn.ui.base.AppTaskScheduler;

public final class LanguageChangeModule_ProvideInputInteractorFactory implements Factory<LanguageChangeInputInteractor> {
  private final LanguageChangeModule module;

  private final Provider<AppTaskScheduler> appTaskSchedulerProvider;

  /**
   * Supplies the LanguageProvider passed as the module method's second argument.
   */
  private final Provider<LanguageProvider> laguageProvider;

  public LanguageChangeModule_ProvideInputInteractorFactory(LanguageChangeModule module, Provider<AppTaskScheduler> appTaskSchedulerProvider, Provider<LanguageProvider> laguageProvider) {
    this.module = module;
    this.appTaskSchedulerProvider = appTaskSchedulerProvider;
    this.laguageProvider = laguageProvider;
  }

  @Override
  public LanguageChangeInputInteractor get() {
    // Both providers are queried on every call and the result is not stored, so repeated calls
    // reach the module again. A null result throws NullPointerException.
    return Preconditions.checkNotNull(module.provideInputInteractor(appTaskSchedulerProvider.get(), laguageProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<LanguageChangeInputInteractor> create(LanguageChangeModule module, Provider<AppTaskScheduler> appTaskSchedulerProvider, Provider<LanguageProvider> laguageProvider) {
    return new LanguageChangeModule_ProvideInputInteractorFactory(module, appTaskSchedulerProvider, laguageProvider);
  }
}
