/*
 * Supplies an SQLiteOpenHelper from DatabaseModule.provideCardsDbHelper, whose only input is a
 * Context fetched from its provider on every get call.
 */
package ru.ralvodex.rulearn.database.di;

import android.content.Context;
import android.database.sqlite.SQLiteOpenHelper;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DatabaseModule_ProvideCardsDbHelperFactory implements Factory<SQLiteOpenHelper> {
  private final DatabaseModule module;

  private final Provider<Context> contextProvider;

  public DatabaseModule_ProvideCardsDbHelperFactory(DatabaseModule module,
      Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public SQLiteOpenHelper get() {
    // The common helper factory also returns an SQLiteOpenHelper, so the type alone does not say
    // which helper a consumer gets; that depends on which factory is handed to it. A null helper
    // raises a NullPointerException.
    return Preconditions.checkNotNull(
        module.provideCardsDbHelper(contextProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<SQLiteOpenHelper> create(DatabaseModule module,
      Provider<Context> contextProvider) {
    return new DatabaseModule_ProvideCardsDbHelperFactory(module, contextProvider);
  }
}
