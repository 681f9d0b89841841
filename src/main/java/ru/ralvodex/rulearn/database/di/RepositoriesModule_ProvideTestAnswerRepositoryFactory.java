/*
 * Supplies a TestAnswerRepository to Dagger: each get takes a SQLiteOpenHelper from the injected
 * provider, passes it to the module's provideTestAnswerRepository and returns the result. The
 * factory keeps no repository, so each get runs the module method again.
 */
package ru.ralvodex.rulearn.database.di;

import android.database.sqlite.SQLiteOpenHelper;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import ru.ralvodex.rulearn.database.repositories.TestAnswerRepository;

public final class RepositoriesModule_ProvideTestAnswerRepositoryFactory implements Factory<TestAnswerRepository> {
  private final RepositoriesModule module;

  private final Provider<SQLiteOpenHelper> helperProvider;

  /**
   * Any Provider<SQLiteOpenHelper> is accepted; which of the app's helpers it yields is set by the
   * caller, not here.
   */
  public RepositoriesModule_ProvideTestAnswerRepositoryFactory(RepositoriesModule module,
      Provider<SQLiteOpenHelper> helperProvider) {
    this.module = module;
    this.helperProvider = helperProvider;
  }

  @Override
  public TestAnswerRepository get() {
    // A null from the module throws a NullPointerException with the message below, so get never
    // returns null.
    return Preconditions.checkNotNull(
        module.provideTestAnswerRepository(helperProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<TestAnswerRepository> create(RepositoriesModule module,
      Provider<SQLiteOpenHelper> helperProvider) {
    return new RepositoriesModule_ProvideTestAnswerRepositoryFactory(module, helperProvider);
  }
}
