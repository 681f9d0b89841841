/*
 * Builds the WordService from a Retrofit instance and two guards, a SessionExpirationGuard and an
 * UpdateNotificationsGuard, through NetworkModule.provideWordService. The three providers are
 * stored unresolved and read only inside get(). As a result, each request for a WordService
 * resolves Retrofit and both guards at that moment.
 */
package ru.ralvodex.rulearn.network;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

import ru.ralvodex.rulearn.network.services.WordService;
import ru.ralvodex.rulearn.session.SessionExpirationGuard;
import ru.ralvodex.rulearn.session.UpdateNotificationsGuard;

public final class NetworkModule_ProvideWordServiceFactory implements Factory<WordService> {
  private final NetworkModule module;
  private final Provider<Retrofit> retrofitProvider;
  /**
   * Supplies the SessionExpirationGuard, which is passed to the module as its second argument.
   */
  private final Provider<SessionExpirationGuard> transformGuardProvider;
  private final Provider<UpdateNotificationsGuard> updateGuardProvider;

  public NetworkModule_ProvideWordServiceFactory(NetworkModule module,
      Provider<Retrofit> retrofitProvider,
      Provider<SessionExpirationGuard> transformGuardProvider,
      Provider<UpdateNotificationsGuard> updateGuardProvider) {
    this.module = module;
    this.retrofitProvider = retrofitProvider;
    this.transformGuardProvider = transformGuardProvider;
    this.updateGuardProvider = updateGuardProvider;
  }

  @Override
  public WordService get() {
    // The argument order must match the module method: Retrofit, session-expiration guard,
    // update-notifications guard. A null service makes checkNotNull throw a NullPointerException.
    return Preconditions.checkNotNull(
        module.provideWordService(retrofitProvider.get(), transformGuardProvider.get(), updateGuardProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<WordService> create(NetworkModule module,
      Provider<Retrofit> retrofitProvider,
      Provider<SessionExpirationGuard> transformGuardProvider,
      Provider<UpdateNotificationsGuard> updateGuardProvider) {
    return new NetworkModule_ProvideWordServiceFactory(module, retrofitProvider, transformGuardProvider, updateGuardProvider);
  }


}
