/*
 * Supplies a Moshi by calling ConductorsModule.provideDefaultMoshi on every get, and turns a null
 * return into a NullPointerException; the dump parser factory takes a Moshi as its first input.
 */
package ru.ralvodex.rulearn.database.di;

import com.squareup.moshi.Moshi;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ConductorsModule_ProvideDefaultMoshiFactory implements Factory<Moshi> {
  private final ConductorsModule module;

  public ConductorsModule_ProvideDefaultMoshiFactory(ConductorsModule module) {
    this.module = module;
  }

  @Override
  public Moshi get() {
    return Preconditions.checkNotNull(
        module.provideDefaultMoshi(),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<Moshi> create(ConductorsModule module) {
    return new ConductorsModule_ProvideDefaultMoshiFactory(module);
  }
}
