/*
 * Supplies a SQLiteOpenHelper to Dagger: each get first asks the context provider for a Context,
 * passes it to the module's provideQuizzeeDbHelper and returns the result. The factory stores no
 * helper, so every get runs the module method again.
 */
package ru.ralvodex.rulearn.database.di;

import android.content.Context;
import android.database.sqlite.SQLiteOpenHelper;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DatabaseModule_ProvideQuizzeeDbHelperFactory implements Factory<SQLiteOpenHelper> {
  private final DatabaseModule module;

  private final Provider<Context> contextProvider;

  public DatabaseModule_ProvideQuizzeeDbHelperFactory(DatabaseModule module,
      Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public SQLiteOpenHelper get() {
    // If the module returns null, checkNotNull throws a NullPointerException with this message, so
    // get never returns null.
    return Preconditions.checkNotNull(
        module.provideQuizzeeDbHelper(contextProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<SQLiteOpenHelper> create(DatabaseModule module,
      Provider<Context> contextProvider) {
    return new DatabaseModule_ProvideQuizzeeDbHelperFactory(module, contextProvider);
  }
}
