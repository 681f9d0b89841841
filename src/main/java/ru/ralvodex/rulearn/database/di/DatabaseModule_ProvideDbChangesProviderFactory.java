/*
 * Supplies a DatabaseChangesProvider from DatabaseModule.provideDbChangesProvider, which needs no
 * inputs; each of the four conductor factories takes this type.
 */
package ru.ralvodex.rulearn.database.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import ru.ralvodex.rulearn.database.DatabaseChangesProvider;

public final class DatabaseModule_ProvideDbChangesProviderFactory implements Factory<DatabaseChangesProvider> {
  private final DatabaseModule module;

  public DatabaseModule_ProvideDbChangesProviderFactory(DatabaseModule module) {
    this.module = module;
  }

  @Override
  public DatabaseChangesProvider get() {
    // The module is called again on every get, and a null return throws a NullPointerException
    // instead of being handed on.
    return Preconditions.checkNotNull(
        module.provideDbChangesProvider(),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<DatabaseChangesProvider> create(DatabaseModule module) {
    return new DatabaseModule_ProvideDbChangesProviderFactory(module);
  }
}
