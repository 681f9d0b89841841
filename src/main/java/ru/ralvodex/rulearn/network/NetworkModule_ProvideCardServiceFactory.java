/*
 * Builds a CardService by passing the Retrofit instance from retrofitProvider to
 * NetworkModule.provideCardService. Retrofit is read only inside get(), so it is resolved each
 * time a CardService is requested.
 */
package ru.ralvodex.rulearn.network;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

import ru.ralvodex.rulearn.network.services.CardService;

public final class NetworkModule_ProvideCardServiceFactory implements Factory<CardService> {
  private final NetworkModule module;
  private final Provider<Retrofit> retrofitProvider;

  public NetworkModule_ProvideCardServiceFactory(NetworkModule module,
      Provider<Retrofit> retrofitProvider) {
    this.module = module;
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public CardService get() {
    // A null from the module makes checkNotNull throw a NullPointerException with the given
    // message.
    return Preconditions.checkNotNull(
        module.provideCardService(retrofitProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<CardService> create(NetworkModule module,
      Provider<Retrofit> retrofitProvider) {
    return new NetworkModule_ProvideCardServiceFactory(module, retrofitProvider);
  }


}
