/*
 * Hands out the Moshi instance returned by NetworkModule.provideDefaultMoshi. That method takes no
 * dependencies, so this factory holds only the module. A null result is rejected by checkNotNull
 * with a NullPointerException.
 */
package ru.ralvodex.rulearn.network;

import com.squareup.moshi.Moshi;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class NetworkModule_ProvideDefaultMoshiFactory implements Factory<Moshi> {
  private final NetworkModule module;

  public NetworkModule_ProvideDefaultMoshiFactory(NetworkModule module) {
    this.module = module;
  }

  @Override
  public Moshi get() {
    return Preconditions.checkNotNull(
        module.provideDefaultMoshi(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<Moshi> create(NetworkModule module) {
    return new NetworkModule_ProvideDefaultMoshiFactory(module);
  }


}
