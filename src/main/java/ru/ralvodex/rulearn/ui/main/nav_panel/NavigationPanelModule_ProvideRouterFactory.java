/*
 * Supplies a NavigationPanelRouter by resolving DeviceInfo and LanguageProvider and passing them
 * to NavigationPanelModule.provideRouter. Dependencies are fetched only when get() runs, not when
 * the factory is built.
 */
package ru.ralvodex.rulearn.ui.main.nav_panel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import ru.ralvodex.rulearn.DeviceInfo;
import ru.ralvodex.rulearn.LanguageProvider;

public final class NavigationPanelModule_ProvideRouterFactory
    implements Factory<NavigationPanelRouter> {
  private final NavigationPanelModule module;

  private final Provider<DeviceInfo> deviceInfoProvider;

  /**
   * Holds the Provider wrapping LanguageProvider; get() calls its get() to obtain the
   * LanguageProvider instance itself.
   */
  private final Provider<LanguageProvider> languageProvider;

  public NavigationPanelModule_ProvideRouterFactory(
      NavigationPanelModule module,
      Provider<DeviceInfo> deviceInfoProvider,
      Provider<LanguageProvider> languageProvider) {
    this.module = module;
    this.deviceInfoProvider = deviceInfoProvider;
    this.languageProvider = languageProvider;
  }

  @Override
  public NavigationPanelRouter get() {  
    // DeviceInfo is resolved before the language provider, and a null router makes checkNotNull
    // throw.
    return Preconditions.checkNotNull(
        module.provideRouter(deviceInfoProvider.get(), languageProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<NavigationPanelRouter> create(
      NavigationPanelModule module,
      Provider<DeviceInfo> deviceInfoProvider,
      Provider<LanguageProvider> languageProvider) {  
    return new NavigationPanelModule_ProvideRouterFactory(
        module, deviceInfoProvider, languageProvider);
  }
}
