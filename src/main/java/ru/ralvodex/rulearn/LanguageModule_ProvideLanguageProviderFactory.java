/*
 * Builds a LanguageProvider by pulling an Android Context and a SettingsSessionManager from their
 * providers and passing both to LanguageModule.provideLanguageProvider. Both dependencies are
 * resolved lazily, only inside get(). A null result from the module throws NullPointerException
 * with the message shown.
 */
package ru.ralvodex.rulearn;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import ru.ralvodex.rulearn.session.SettingsSessionManager;

public final class LanguageModule_ProvideLanguageProviderFactory implements Factory<LanguageProvider> {
  private final LanguageModule module;
  private final Provider<Context> contextProvider;
  private final Provider<SettingsSessionManager> sessionManagerProvider;

  public LanguageModule_ProvideLanguageProviderFactory(LanguageModule module, Provider<Context> contextProvider, Provider<SettingsSessionManager> sessionManagerProvider) {  
    this.module = module;
    this.contextProvider = contextProvider;
    this.sessionManagerProvider = sessionManagerProvider;
  }

  /**
   * Asks for the context before the session manager, then calls the module. Each call repeats both
   * lookups and the module call, because this class keeps no instance.
   */
  @Override
  public LanguageProvider get() {  
    return Preconditions.checkNotNull(
        module.provideLanguageProvider(contextProvider.get(), sessionManagerProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Static shortcut that returns a new factory wired to the same module and providers as the
   * constructor.
   */
  public static Factory<LanguageProvider> create(LanguageModule module, Provider<Context> contextProvider, Provider<SettingsSessionManager> sessionManagerProvider) {  
    return new LanguageModule_ProvideLanguageProviderFactory(module, contextProvider, sessionManagerProvider);
  }
}
