/*
 * Supplies SettingsSessionManager from ApplicationModule.provideSettingsSessionManager on each
 * get(). A null result is rejected with a NullPointerException.
 */
package ru.ralvodex.rulearn;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import ru.ralvodex.rulearn.session.SettingsSessionManager;

public final class ApplicationModule_ProvideSettingsSessionManagerFactory implements Factory<SettingsSessionManager> {
  private final ApplicationModule module;

  public ApplicationModule_ProvideSettingsSessionManagerFactory(ApplicationModule module) {  
    this.module = module;
  }

  /**
   * No caching here, so repeated calls reach the module each time.
   */
  @Override
  public SettingsSessionManager get() {  
    return Preconditions.checkNotNull(
        module.provideSettingsSessionManager(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<SettingsSessionManager> create(ApplicationModule module) {  
    return new ApplicationModule_ProvideSettingsSessionManagerFactory(module);
  }
}
