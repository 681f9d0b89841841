/*
 * Supplies a WordRepositoriesConductor by passing the dump extractor, the word and word category
 * repositories, and the date, changes and version providers to
 * ConductorsModule.provideWordConductor. Providers are only stored when the factory is made, and
 * each get call fetches all six once and then calls the module. The conductor is one of the four
 * inputs of the DatabaseInitializer factory.
 */
package ru.ralvodex.rulearn.database.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import ru.ralvodex.rulearn.database.DatabaseChangesProvider;
import ru.ralvodex.rulearn.database.DatabaseDateProvider;
import ru.ralvodex.rulearn.database.DatabaseVersionProvider;
import ru.ralvodex.rulearn.database.JsonDumpExtractor;
import ru.ralvodex.rulearn.database.conductors.WordRepositoriesConductor;
import ru.ralvodex.rulearn.database.repositories.WordCategoryRepository;
import ru.ralvodex.rulearn.database.repositories.WordRepository;

public final class ConductorsModule_ProvideWordConductorFactory implements Factory<WordRepositoriesConductor> {
  private final ConductorsModule module;

  /**
   * Gives the JsonDumpExtractor shared in type with the other conductor factories.
   */
  private final Provider<JsonDumpExtractor> dumpParserProvider;

  /**
   * The word repository comes before the category repository here, while the card factory passes
   * its category repository first; any change to the module signature must keep each factory's
   * order matching.
   */
  private final Provider<WordRepository> wordRepositoryProvider;

  private final Provider<WordCategoryRepository> wordCategoryRepositoryProvider;

  private final Provider<DatabaseDateProvider> dateProvider;

  private final Provider<DatabaseChangesProvider> dbChangesProvider;

  private final Provider<DatabaseVersionProvider> databaseVersionProvider;

  public ConductorsModule_ProvideWordConductorFactory(ConductorsModule module,
      Provider<JsonDumpExtractor> dumpParserProvider,
      Provider<WordRepository> wordRepositoryProvider,
      Provider<WordCategoryRepository> wordCategoryRepositoryProvider,
      Provider<DatabaseDateProvider> dateProvider,
      Provider<DatabaseChangesProvider> dbChangesProvider,
      Provider<DatabaseVersionProvider> databaseVersionProvider) {
    this.module = module;
    this.dumpParserProvider = dumpParserProvider;
    this.wordRepositoryProvider = wordRepositoryProvider;
    this.wordCategoryRepositoryProvider = wordCategoryRepositoryProvider;
    this.dateProvider = dateProvider;
    this.dbChangesProvider = dbChangesProvider;
    this.databaseVersionProvider = databaseVersionProvider;
  }

  @Override
  public WordRepositoriesConductor get() {
    // Providers are asked in this argument order, and one that throws prevents the later requests
    // and the module call. A null conductor raises a NullPointerException with the message below.
    return Preconditions.checkNotNull(
        module.provideWordConductor(
            dumpParserProvider.get(),
            wordRepositoryProvider.get(),
            wordCategoryRepositoryProvider.get(),
            dateProvider.get(),
            dbChangesProvider.get(),
            databaseVersionProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Static wrapper over the constructor that takes the same arguments in the same order.
   */
  public static Factory<WordRepositoriesConductor> create(ConductorsModule module,
      Provider<JsonDumpExtractor> dumpParserProvider,
      Provider<WordRepository> wordRepositoryProvider,
      Provider<WordCategoryRepository> wordCategoryRepositoryProvider,
      Provider<DatabaseDateProvider> dateProvider,
      Provider<DatabaseChangesProvider> dbChangesProvider,
      Provider<DatabaseVersionProvider> databaseVersionProvider) {
    return new ConductorsModule_ProvideWordConductorFactory(
        module, dumpParserProvider, wordRepositoryProvider, wordCategoryRepositoryProvider, dateProvider, dbChangesProvider, databaseVersionProvider);
  }
}
