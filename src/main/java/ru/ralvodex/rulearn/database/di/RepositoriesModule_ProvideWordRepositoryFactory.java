/*
 * Supplies a WordRepository to Dagger: each get takes a SQLiteOpenHelper from the injected
 * provider, passes it to the module's provideWordRepository and returns the result. The factory
 * keeps no repository, so each get runs the module method again.
 */
package ru.ralvodex.rulearn.database.di;

import android.database.sqlite.SQLiteOpenHelper;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import ru.ralvodex.rulearn.database.repositories.WordRepository;

public final class RepositoriesModule_ProvideWordRepositoryFactory implements Factory<WordRepository> {
  private final RepositoriesModule module;

  private final Provider<SQLiteOpenHelper> helperProvider;

  /**
   * Any Provider<SQLiteOpenHelper> is accepted; which of the app's helpers it yields is set by the
   * caller, not here.
   */
  public RepositoriesModule_ProvideWordRepositoryFactory(RepositoriesModule module,
      Provider<SQLiteOpenHelper> helperProvider) {
    this.module = module;
    this.helperProvider = helperProvider;
  }

  @Override
  public WordRepository get() {
    // A null from the module throws a NullPointerException with the message below, so get never
    // returns null.
    return Preconditions.checkNotNull(
        module.provideWordRepository(helperProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<WordRepository> create(RepositoriesModule module,
      Provider<SQLiteOpenHelper> helperProvider) {
    return new RepositoriesModule_ProvideWordRepositoryFactory(module, helperProvider);
  }
}
