/*
 * Supplies a TestRepositoriesConductor by handing ConductorsModule.provideTestConductor the dump
 * extractor, the test answer, test category and test repositories, and the shared date, changes
 * and version providers. The constructor and create only store these providers. Values are
 * requested when get is called, once per provider per call, and the module method runs anew each
 * time. The DatabaseInitializer factory takes the resulting conductor alongside the card, word and
 * quiz ones.
 */
package ru.ralvodex.rulearn.database.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import ru.ralvodex.rulearn.database.DatabaseChangesProvider;
import ru.ralvodex.rulearn.database.DatabaseDateProvider;
import ru.ralvodex.rulearn.database.DatabaseVersionProvider;
import ru.ralvodex.rulearn.database.JsonDumpExtractor;
import ru.ralvodex.rulearn.database.conductors.TestRepositoriesConductor;
import ru.ralvodex.rulearn.database.repositories.TestAnswerRepository;
import ru.ralvodex.rulearn.database.repositories.TestCategoryRepository;
import ru.ralvodex.rulearn.database.repositories.TestRepository;

public final class ConductorsModule_ProvideTestConductorFactory implements Factory<TestRepositoriesConductor> {
  /**
   * Module whose provideTestConductor produces the value; this class holds no conductor between
   * calls.
   */
  private final ConductorsModule module;

  private final Provider<JsonDumpExtractor> dumpParserProvider;

  /**
   * Answer repository, passed second, right after the dump extractor.
   */
  private final Provider<TestAnswerRepository> testAnswerRepositoryProvider;

  private final Provider<TestCategoryRepository> testCategoryRepositoryProvider;

  private final Provider<TestRepository> testRepositoryProvider;

  /**
   * Date provider shared in type with the other conductor factories; its own factory builds it
   * from a VersionRepository.
   */
  private final Provider<DatabaseDateProvider> dateProvider;

  private final Provider<DatabaseChangesProvider> dbChangesProvider;

  private final Provider<DatabaseVersionProvider> databaseVersionProvider;

  public ConductorsModule_ProvideTestConductorFactory(ConductorsModule module,
      Provider<JsonDumpExtractor> dumpParserProvider,
      Provider<TestAnswerRepository> testAnswerRepositoryProvider,
      Provider<TestCategoryRepository> testCategoryRepositoryProvider,
      Provider<TestRepository> testRepositoryProvider,
      Provider<DatabaseDateProvider> dateProvider,
      Provider<DatabaseChangesProvider> dbChangesProvider,
      Provider<DatabaseVersionProvider> databaseVersionProvider) {
    this.module = module;
    this.dumpParserProvider = dumpParserProvider;
    this.testAnswerRepositoryProvider = testAnswerRepositoryProvider;
    this.testCategoryRepositoryProvider = testCategoryRepositoryProvider;
    this.testRepositoryProvider = testRepositoryProvider;
    this.dateProvider = dateProvider;
    this.dbChangesProvider = dbChangesProvider;
    this.databaseVersionProvider = databaseVersionProvider;
  }

  @Override
  public TestRepositoriesConductor get() {
    // The argument order fixes the order in which providers are queried, and a throwing provider
    // keeps the later ones and the module from running. A null result is rejected with a
    // NullPointerException carrying the message below.
    return Preconditions.checkNotNull(
        module.provideTestConductor(
            dumpParserProvider.get(),
            testAnswerRepositoryProvider.get(),
            testCategoryRepositoryProvider.get(),
            testRepositoryProvider.get(),
            dateProvider.get(),
            dbChangesProvider.get(),
            databaseVersionProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Equivalent to the constructor; the parameters are in the same order and are passed on
   * unchanged.
   */
  public static Factory<TestRepositoriesConductor> create(ConductorsModule module,
      Provider<JsonDumpExtractor> dumpParserProvider,
      Provider<TestAnswerRepository> testAnswerRepositoryProvider,
      Provider<TestCategoryRepository> testCategoryRepositoryProvider,
      Provider<TestRepository> testRepositoryProvider,
      Provider<DatabaseDateProvider> dateProvider,
      Provider<DatabaseChangesProvider> dbChangesProvider,
      Provider<DatabaseVersionProvider> databaseVersionProvider) {
    return new ConductorsModule_ProvideTestConductorFactory(
        module, dumpParserProvider, testAnswerRepositoryProvider, testCategoryRepositoryProvider, testRepositoryProvider, dateProvider, dbChangesProvider, databaseVersionProvider);
  }
}
