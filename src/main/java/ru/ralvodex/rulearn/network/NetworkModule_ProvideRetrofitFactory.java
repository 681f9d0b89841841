/*
 * Assembles the Retrofit instance by handing an OkHttpClient and a Moshi to
 * NetworkModule.provideRetrofit, taking each from its provider when get() is called. Retrofit is
 * the type that the Card, Quiz, Test, Word and main-service factories in this package receive
 * through their Provider<Retrofit> fields.
 */
package ru.ralvodex.rulearn.network;

import com.squareup.moshi.Moshi;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

import retrofit2.Retrofit;

public final class NetworkModule_ProvideRetrofitFactory implements Factory<Retrofit> {
  private final NetworkModule module;
  private final Provider<OkHttpClient> httpClientProvider;
  private final Provider<Moshi> moshiProvider;

  public NetworkModule_ProvideRetrofitFactory(NetworkModule module,
      Provider<OkHttpClient> httpClientProvider,
      Provider<Moshi> moshiProvider) {
    this.module = module;
    this.httpClientProvider = httpClientProvider;
    this.moshiProvider = moshiProvider;
  }

  @Override
  public Retrofit get() {
    // The client goes first and Moshi second; a null Retrofit from the module triggers a
    // NullPointerException here.
    return Preconditions.checkNotNull(
        module.provideRetrofit(httpClientProvider.get(), moshiProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<Retrofit> create(NetworkModule module,
      Provider<OkHttpClient> httpClientProvider,
      Provider<Moshi> moshiProvider) {
    return new NetworkModule_ProvideRetrofitFactory(module, httpClientProvider, moshiProvider);
  }


}
