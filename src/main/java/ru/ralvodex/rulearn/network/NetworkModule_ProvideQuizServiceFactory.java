/*
 * Builds a QuizService by giving the Retrofit instance from retrofitProvider to
 * NetworkModule.provideQuizService. The provider is read only inside get(), so Retrofit is
 * resolved at request time rather than when the factory is constructed.
 */
package ru.ralvodex.rulearn.network;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

import ru.ralvodex.rulearn.network.services.QuizService;

public final class NetworkModule_ProvideQuizServiceFactory implements Factory<QuizService> {
  private final NetworkModule module;
  private final Provider<Retrofit> retrofitProvider;

  public NetworkModule_ProvideQuizServiceFactory(NetworkModule module,
      Provider<Retrofit> retrofitProvider) {
    this.module = module;
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public QuizService get() {
    // A null service from the module makes checkNotNull throw a NullPointerException.
    return Preconditions.checkNotNull(
        module.provideQuizService(retrofitProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<QuizService> create(NetworkModule module,
      Provider<Retrofit> retrofitProvider) {
    return new NetworkModule_ProvideQuizServiceFactory(module, retrofitProvider);
  }


}
