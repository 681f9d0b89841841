/*
 * Creates the MainService through NetworkModule.provideRuLearnService, which takes three values: a
 * Retrofit, an AuthSessionManager and a SessionExpirationGuard. The plain service factories beside
 * this one need only Retrofit, whereas this one also passes in the session manager and the guard.
 * Building this service therefore also requires both session objects to be obtainable from the
 * graph.
 */
package ru.ralvodex.rulearn.network;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

import ru.ralvodex.rulearn.network.services.MainService;
import ru.ralvodex.rulearn.session.AuthSessionManager;
import ru.ralvodex.rulearn.session.SessionExpirationGuard;

public final class NetworkModule_ProvideRuLearnServiceFactory implements Factory<MainService> {
  private final NetworkModule module;
  private final Provider<Retrofit> retrofitProvider;
  private final Provider<AuthSessionManager> sessionManagerProvider;
  private final Provider<SessionExpirationGuard> guardProvider;

  public NetworkModule_ProvideRuLearnServiceFactory(NetworkModule module,
      Provider<Retrofit> retrofitProvider,
      Provider<AuthSessionManager> sessionManagerProvider,
      Provider<SessionExpirationGuard> guardProvider) {
    this.module = module;
    this.retrofitProvider = retrofitProvider;
    this.sessionManagerProvider = sessionManagerProvider;
    this.guardProvider = guardProvider;
  }

  @Override
  public MainService get() {
    // All three providers are read on each call, in the order Retrofit, session manager, guard. A
    // null result from the module makes checkNotNull throw a NullPointerException with this
    // message.
    return Preconditions.checkNotNull(
        module.provideRuLearnService(retrofitProvider.get(), sessionManagerProvider.get(), guardProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<MainService> create(NetworkModule module,
      Provider<Retrofit> retrofitProvider,
      Provider<AuthSessionManager> sessionManagerProvider,
      Provider<SessionExpirationGuard> guardProvider) {
    return new NetworkModule_ProvideRuLearnServiceFactory(module, retrofitProvider, sessionManagerProvider, guardProvider);
  }


}
