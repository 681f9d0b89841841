/*
 * Dagger factory that yields the LanguageChangeRouter by delegating to
 * LanguageChangeModule.provideRouter, with no injected inputs.
 */
package ru.ralvodex.rulearn.ui.language_change;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class LanguageChangeModule_ProvideRouterFactory implements Factory<LanguageChangeRouter> {
  private final LanguageChangeModule module;

  public LanguageChangeModule_ProvideRouterFactory(LanguageChangeModule module) {
    this.module = module;
  }

  @Override
  public LanguageChangeRouter get() {
    // Nothing is cached here. A null from the module raises NullPointerException with the shown
    // message.
    return Preconditions.checkNotNull(module.provideRouter(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<LanguageChangeRouter> create(LanguageChangeModule module) {
    return new LanguageChangeModule_ProvideRouterFactory(module);
  }
}
