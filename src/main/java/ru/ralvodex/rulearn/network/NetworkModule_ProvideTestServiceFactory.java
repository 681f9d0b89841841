/*
 * Builds a TestService by passing the Retrofit instance from retrofitProvider to
 * NetworkModule.provideTestService. The provider is read only inside get(), so Retrofit is
 * resolved each time a TestService is requested.
 */
package ru.ralvodex.rulearn.network;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

import ru.ralvodex.rulearn.network.services.TestService;

public final class NetworkModule_ProvideTestServiceFactory implements Factory<TestService> {
  private final NetworkModule module;
  private final Provider<Retrofit> retrofitProvider;

  public NetworkModule_ProvideTestServiceFactory(NetworkModule module,
      Provider<Retrofit> retrofitProvider) {
    this.module = module;
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public TestService get() {
    // A null service from the module makes checkNotNull throw a NullPointerException.
    return Preconditions.checkNotNull(
        module.provideTestService(retrofitProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<TestService> create(NetworkModule module,
      Provider<Retrofit> retrofitProvider) {
    return new NetworkModule_ProvideTestServiceFactory(module, retrofitProvider);
  }


}
