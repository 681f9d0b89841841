/*
 * Supplies the DatabaseVersionProvider that the conductor factories and the common helper factory
 * take, obtained from DatabaseModule.provideDbVersionProvider given an SQLiteOpenHelper fetched
 * from its provider on each get call.
 */
package ru.ralvodex.rulearn.database.di;

import android.database.sqlite.SQLiteOpenHelper;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import ru.ralvodex.rulearn.database.DatabaseVersionProvider;

public final class DatabaseModule_ProvideDbVersionProviderFactory implements Factory<DatabaseVersionProvider> {
  private final DatabaseModule module;

  /**
   * Typed only as SQLiteOpenHelper, the same type the cards helper factory returns, so the
   * provider passed to create decides which helper is used.
   */
  private final Provider<SQLiteOpenHelper> commonDbHelperProvider;

  public DatabaseModule_ProvideDbVersionProviderFactory(DatabaseModule module,
      Provider<SQLiteOpenHelper> commonDbHelperProvider) {
    this.module = module;
    this.commonDbHelperProvider = commonDbHelperProvider;
  }

  @Override
  public DatabaseVersionProvider get() {
    // A null version provider from the module throws a NullPointerException with this message.
    return Preconditions.checkNotNull(
        module.provideDbVersionProvider(commonDbHelperProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<DatabaseVersionProvider> create(DatabaseModule module,
      Provider<SQLiteOpenHelper> commonDbHelperProvider) {
    return new DatabaseModule_ProvideDbVersionProviderFactory(module, commonDbHelperProvider);
  }
}
