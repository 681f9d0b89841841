/*
 * Dagger factory for LanguageUpdateInteractor. It takes the same two inputs as the
 * input-interactor factory, an AppTaskScheduler and a LanguageProvider, and passes them to
 * LanguageChangeModule.provideUpdatenteractor.
 */
package ru.ralvodex.rulearn.ui.language_change;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import ru.ralvodex.rulearn.LanguageProvider;
import ru.ralvodex.rulearn.ui.base.AppTaskScheduler;

public final class LanguageChangeModule_ProvideUpdatenteractorFactory implements Factory<LanguageUpdateInteractor> {
  private final LanguageChangeModule module;

  private final Provider<AppTaskScheduler> appTaskSchedulerProvider;

  private final Provider<LanguageProvider> laguageProvider;

  /**
   * The providers are only stored here; they are first asked for values inside get().
   */
  public LanguageChangeModule_ProvideUpdatenteractorFactory(LanguageChangeModule module, Provider<AppTaskScheduler> appTaskSchedulerProvider, Provider<LanguageProvider> laguageProvider) {
    this.module = module;
    this.appTaskSchedulerProvider = appTaskSchedulerProvider;
    this.laguageProvider = laguageProvider;
  }

  @Override
  public LanguageUpdateInteractor get() {
    // Each call fetches fresh values from both providers and calls the module again. A null
    // interactor throws NullPointerException.
    return Preconditions.checkNotNull(module.provideUpdatenteractor(appTaskSchedulerProvider.get(), laguageProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<LanguageUpdateInteractor> create(LanguageChangeModule module, Provider<AppTaskScheduler> appTaskSchedulerProvider, Provider<LanguageProvider> laguageProvider) {
    return new LanguageChangeModule_ProvideUpdatenteractorFactory(module, appTaskSchedulerProvider, laguageProvider);
  }
}
