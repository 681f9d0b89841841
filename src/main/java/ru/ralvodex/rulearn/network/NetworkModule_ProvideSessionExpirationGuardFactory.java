/*
 * Supplies a SessionExpirationGuard, built by NetworkModule.provideSessionExpirationGuard from the
 * AuthSessionManager read out of sessionManagerProvider. This guard type is a dependency of both
 * the main-service factory and the word-service factory in this package.
 */
package ru.ralvodex.rulearn.network;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import ru.ralvodex.rulearn.session.AuthSessionManager;
import ru.ralvodex.rulearn.session.SessionExpirationGuard;

public final class NetworkModule_ProvideSessionExpirationGuardFactory implements Factory<SessionExpirationGuard> {
  private final NetworkModule module;
  private final Provider<AuthSessionManager> sessionManagerProvider;

  public NetworkModule_ProvideSessionExpirationGuardFactory(NetworkModule module,
      Provider<AuthSessionManager> sessionManagerProvider) {
    this.module = module;
    this.sessionManagerProvider = sessionManagerProvider;
  }

  @Override
  public SessionExpirationGuard get() {
    // The session manager is fetched on each call, not at construction, and a null guard from the
    // module triggers a NullPointerException.
    return Preconditions.checkNotNull(
        module.provideSessionExpirationGuard(sessionManagerProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<SessionExpirationGuard> create(NetworkModule module,
      Provider<AuthSessionManager> sessionManagerProvider) {
    return new NetworkModule_ProvideSessionExpirationGuardFactory(module, sessionManagerProvider);
  }


}
