/*
 * Supplies the common SQLiteOpenHelper through DatabaseModule.provideCommonDbHelper, which takes a
 * Context and a DatabaseVersionProvider. Both providers are stored at construction and queried
 * once per get call, Context first.
 */
package ru.ralvodex.rulearn.database.di;

import android.content.Context;
import android.database.sqlite.SQLiteOpenHelper;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import ru.ralvodex.rulearn.database.DatabaseVersionProvider;

public final class DatabaseModule_ProvideCommonDbHelperFactory implements Factory<SQLiteOpenHelper> {
  private final DatabaseModule module;

  private final Provider<Context> contextProvider;

  /**
   * The DatabaseVersionProvider factory in turn takes an SQLiteOpenHelper, so these two factories
   * meet through their inputs, and the wiring given to create decides which helper feeds which.
   */
  private final Provider<DatabaseVersionProvider> versionProvider;

  public DatabaseModule_ProvideCommonDbHelperFactory(DatabaseModule module,
      Provider<Context> contextProvider,
      Provider<DatabaseVersionProvider> versionProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
    this.versionProvider = versionProvider;
  }

  @Override
  public SQLiteOpenHelper get() {
    // A null helper from the module raises a NullPointerException with this message rather than
    // being returned.
    return Preconditions.checkNotNull(
        module.provideCommonDbHelper(contextProvider.get(), versionProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<SQLiteOpenHelper> create(DatabaseModule module,
      Provider<Context> contextProvider,
      Provider<DatabaseVersionProvider> versionProvider) {
    return new DatabaseModule_ProvideCommonDbHelperFactory(
        module, contextProvider, versionProvider);
  }
}
