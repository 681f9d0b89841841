/*
 * Builds an AuthDispatcher by collecting four dependencies from their providers and passing them
 * to ApplicationModule.provideAuthDispatcher. The factory holds only the module and the four
 * providers. A dependency is resolved at the moment get() runs, not when the factory is
 * constructed, and a null result from the module is rejected.
 */
package ru.ralvodex.rulearn;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import ru.ralvodex.rulearn.database.DatabaseVersionProvider;
import ru.ralvodex.rulearn.database.repositories.VersionRepository;
import ru.ralvodex.rulearn.interactors.AuthInteractor;
import ru.ralvodex.rulearn.session.AuthSessionManager;

public final class ApplicationModule_ProvideAuthDispatcherFactory implements Factory<AuthDispatcher> {
  /**
   * The module instance whose provideAuthDispatcher method does the actual construction.
   */
  private final ApplicationModule module;
  private final Provider<AuthInteractor> authInteractorProvider;
  private final Provider<AuthSessionManager> authSessionManagerProvider;
  private final Provider<DatabaseVersionProvider> databaseVersionProvider;
  private final Provider<VersionRepository> versionRepositoryProvider;

  /**
   * Only stores references. No provider is queried here, so dependencies that are not yet ready at
   * wiring time cause no failure until get() is called.
   */
  public ApplicationModule_ProvideAuthDispatcherFactory(ApplicationModule module, Provider<AuthInteractor> authInteractorProvider, Provider<AuthSessionManager> authSessionManagerProvider, Provider<DatabaseVersionProvider> databaseVersionProvider, Provider<VersionRepository> versionRepositoryProvider) {  
    this.module = module;
    this.authInteractorProvider = authInteractorProvider;
    this.authSessionManagerProvider = authSessionManagerProvider;
    this.databaseVersionProvider = databaseVersionProvider;
    this.versionRepositoryProvider = versionRepositoryProvider;
  }

  /**
   * Calls each provider's get() in argument order: auth interactor, session manager, database
   * version provider, version repository. It then passes all four to the module, and
   * Preconditions.checkNotNull throws NullPointerException if the module returns null. Nothing is
   * cached, so every call repeats the whole chain.
   */
  @Override
  public AuthDispatcher get() {  
    return Preconditions.checkNotNull(
        module.provideAuthDispatcher(authInteractorProvider.get(), authSessionManagerProvider.get(), databaseVersionProvider.get(), versionRepositoryProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Static shortcut for the constructor with the same five arguments, returned as a Factory.
   */
  public static Factory<AuthDispatcher> create(ApplicationModule module, Provider<AuthInteractor> authInteractorProvider, Provider<AuthSessionManager> authSessionManagerProvider, Provider<DatabaseVersionProvider> databaseVersionProvider, Provider<VersionRepository> versionRepositoryProvider) {  
    return new ApplicationModule_ProvideAuthDispatcherFactory(module, authInteractorProvider, authSessionManagerProvider, databaseVersionProvider, versionRepositoryProvider);
  }
}
