/*
 * Exposes the module's AlertRouter through Dagger's Factory interface with no further
 * dependencies. Each get() calls provideRouter again, and checkNotNull turns a null router into a
 * NullPointerException.
 */
package ru.ralvodex.rulearn.ui.dialogs.alert;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class AlertModule_ProvideRouterFactory implements Factory<AlertRouter> {
  private final AlertModule module;

  public AlertModule_ProvideRouterFactory(AlertModule module) {
    this.module = module;
  }

  @Override
  public AlertRouter get() {  
    return Preconditions.checkNotNull(
        module.provideRouter(),  
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<AlertRouter> create(AlertModule module) {  
    return new AlertModule_ProvideRouterFactory(module);
  }
}
