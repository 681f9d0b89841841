/*
 * Produces an AuthSessionManager by taking a DatabaseVersionProvider from its provider and handing
 * it to ApplicationModule.provideAuthSessionManager. The database version provider is only asked
 * for when get() runs.
 */
package ru.ralvodex.rulearn;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import ru.ralvodex.rulearn.database.DatabaseVersionProvider;
import ru.ralvodex.rulearn.session.AuthSessionManager;

public final class ApplicationModule_ProvideAuthSessionManagerFactory implements Factory<AuthSessionManager> {
  private final ApplicationModule module;
  private final Provider<DatabaseVersionProvider> dbVersionProvider;

  public ApplicationModule_ProvideAuthSessionManagerFactory(ApplicationModule module, Provider<DatabaseVersionProvider> dbVersionProvider) {  
    this.module = module;
    this.dbVersionProvider = dbVersionProvider;
  }

  /**
   * Resolves the dependency first, then calls the module. A null return makes
   * Preconditions.checkNotNull throw NullPointerException with the message shown. Nothing is
   * cached between calls.
   */
  @Override
  public AuthSessionManager get() {  
    return Preconditions.checkNotNull(
        module.provideAuthSessionManager(dbVersionProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<AuthSessionManager> create(ApplicationModule module, Provider<DatabaseVersionProvider> dbVersionProvider) {  
    return new ApplicationModule_ProvideAuthSessionManagerFactory(module, dbVersionProvider);
  }
}
