/*
 * Supplies an AboutRouter by calling AboutModule.provideRouter, which takes no dependencies, so
 * this factory holds only the module.
 */
package ru.ralvodex.rulearn.ui.main.about;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class AboutModule_ProvideRouterFactory implements Factory<AboutRouter> {
  private final AboutModule module;

  public AboutModule_ProvideRouterFactory(
      AboutModule module) {
    this.module = module;
  }

  @Override
  public AboutRouter get() {  
    // A null router from the module throws here instead of reaching an injection site.
    return Preconditions.checkNotNull(
        module.provideRouter(),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<AboutRouter> create(
      AboutModule module) {  
    return new AboutModule_ProvideRouterFactory(module);
  }
}
