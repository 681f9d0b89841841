/*
 * Produces the OkHttpClient by passing an AuthSessionManager and a LanguageProvider to
 * NetworkModule.provideOkHttpClient. Both providers are queried on every get(), in that argument
 * order, and the result is null-checked before it is returned. An OkHttpClient is one of the two
 * inputs that NetworkModule_ProvideRetrofitFactory takes, alongside Moshi.
 */
package ru.ralvodex.rulearn.network;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

import ru.ralvodex.rulearn.LanguageProvider;
import ru.ralvodex.rulearn.session.AuthSessionManager;

public final class NetworkModule_ProvideOkHttpClientFactory implements Factory<OkHttpClient> {
  private final NetworkModule module;
  private final Provider<AuthSessionManager> sessionManagerProvider;
  private final Provider<LanguageProvider> languageProvider;

  public NetworkModule_ProvideOkHttpClientFactory(NetworkModule module,
      Provider<AuthSessionManager> sessionManagerProvider,
      Provider<LanguageProvider> languageProvider) {
    this.module = module;
    this.sessionManagerProvider = sessionManagerProvider;
    this.languageProvider = languageProvider;
  }

  @Override
  public OkHttpClient get() {
    // The session manager comes first and the language provider second, matching the module
    // method's parameter order; a null client makes checkNotNull throw a NullPointerException.
    return Preconditions.checkNotNull(
        module.provideOkHttpClient(sessionManagerProvider.get(), languageProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<OkHttpClient> create(NetworkModule module,
      Provider<AuthSessionManager> sessionManagerProvider,
      Provider<LanguageProvider> languageProvider) {
    return new NetworkModule_ProvideOkHttpClientFactory(module, sessionManagerProvider, languageProvider);
  }


}
