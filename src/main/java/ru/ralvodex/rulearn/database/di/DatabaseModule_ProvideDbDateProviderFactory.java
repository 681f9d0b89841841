/*
 * Supplies the DatabaseDateProvider that every conductor factory takes, built by
 * DatabaseModule.provideDbDateProvider from a VersionRepository. The repository is requested from
 * its provider on each get call, not at construction.
 */
package ru.ralvodex.rulearn.database.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import ru.ralvodex.rulearn.database.DatabaseDateProvider;
import ru.ralvodex.rulearn.database.repositories.VersionRepository;

public final class DatabaseModule_ProvideDbDateProviderFactory implements Factory<DatabaseDateProvider> {
  private final DatabaseModule module;

  /**
   * The only input; the DatabaseInitializer factory takes a VersionRepository as well.
   */
  private final Provider<VersionRepository> versionRepositoryProvider;

  public DatabaseModule_ProvideDbDateProviderFactory(DatabaseModule module,
      Provider<VersionRepository> versionRepositoryProvider) {
    this.module = module;
    this.versionRepositoryProvider = versionRepositoryProvider;
  }

  @Override
  public DatabaseDateProvider get() {
    // A null from the module becomes a NullPointerException carrying this message.
    return Preconditions.checkNotNull(
        module.provideDbDateProvider(versionRepositoryProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<DatabaseDateProvider> create(DatabaseModule module,
      Provider<VersionRepository> versionRepositoryProvider) {
    return new DatabaseModule_ProvideDbDateProviderFactory(module, versionRepositoryProvider);
  }
}
