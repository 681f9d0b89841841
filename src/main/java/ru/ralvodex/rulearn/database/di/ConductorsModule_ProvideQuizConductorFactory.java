/*
 * Supplies a QuizRepositoriesConductor by passing seven dependencies from providers to
 * ConductorsModule.provideQuizConductor. These are the dump extractor, the quiz answer, quiz
 * category and quiz repositories, and then the date, changes and version providers. Construction
 * only records the providers, and each get call requests every one of them once before calling the
 * module. The result is one of the four conductors that the DatabaseInitializer factory takes.
 */
package ru.ralvodex.rulearn.database.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import ru.ralvodex.rulearn.database.DatabaseChangesProvider;
import ru.ralvodex.rulearn.database.DatabaseDateProvider;
import ru.ralvodex.rulearn.database.DatabaseVersionProvider;
import ru.ralvodex.rulearn.database.JsonDumpExtractor;
import ru.ralvodex.rulearn.database.conductors.QuizRepositoriesConductor;
import ru.ralvodex.rulearn.database.repositories.QuizAnswerRepository;
import ru.ralvodex.rulearn.database.repositories.QuizCategoryRepository;
import ru.ralvodex.rulearn.database.repositories.QuizRepository;

public final class ConductorsModule_ProvideQuizConductorFactory implements Factory<QuizRepositoriesConductor> {
  /**
   * Module whose provideQuizConductor creates the conductor on each get call.
   */
  private final ConductorsModule module;

  /**
   * Gives the JsonDumpExtractor, the same type that the card, word and test conductor factories
   * take as their first input.
   */
  private final Provider<JsonDumpExtractor> dumpParserProvider;

  private final Provider<QuizAnswerRepository> quizAnswerRepositoryProvider;

  private final Provider<QuizCategoryRepository> quizCategoryRepositoryProvider;

  private final Provider<QuizRepository> quizRepositoryProvider;

  /**
   * The DatabaseDateProvider here is the type that the date provider factory builds from a
   * VersionRepository.
   */
  private final Provider<DatabaseDateProvider> dateProvider;

  private final Provider<DatabaseChangesProvider> dbChangesProvider;

  private final Provider<DatabaseVersionProvider> databaseVersionProvider;

  public ConductorsModule_ProvideQuizConductorFactory(ConductorsModule module,
      Provider<JsonDumpExtractor> dumpParserProvider,
      Provider<QuizAnswerRepository> quizAnswerRepositoryProvider,
      Provider<QuizCategoryRepository> quizCategoryRepositoryProvider,
      Provider<QuizRepository> quizRepositoryProvider,
      Provider<DatabaseDateProvider> dateProvider,
      Provider<DatabaseChangesProvider> dbChangesProvider,
      Provider<DatabaseVersionProvider> databaseVersionProvider) {
    this.module = module;
    this.dumpParserProvider = dumpParserProvider;
    this.quizAnswerRepositoryProvider = quizAnswerRepositoryProvider;
    this.quizCategoryRepositoryProvider = quizCategoryRepositoryProvider;
    this.quizRepositoryProvider = quizRepositoryProvider;
    this.dateProvider = dateProvider;
    this.dbChangesProvider = dbChangesProvider;
    this.databaseVersionProvider = databaseVersionProvider;
  }

  @Override
  public QuizRepositoriesConductor get() {
    // Providers are asked left to right in the order of this argument list, so an exception from
    // one stops the rest and the module is not called. A null conductor from the module ends in a
    // NullPointerException with the message given.
    return Preconditions.checkNotNull(
        module.provideQuizConductor(
            dumpParserProvider.get(),
            quizAnswerRepositoryProvider.get(),
            quizCategoryRepositoryProvider.get(),
            quizRepositoryProvider.get(),
            dateProvider.get(),
            dbChangesProvider.get(),
            databaseVersionProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Static route to the constructor with identical arguments in identical order; it does nothing
   * besides construct.
   */
  public static Factory<QuizRepositoriesConductor> create(ConductorsModule module,
      Provider<JsonDumpExtractor> dumpParserProvider,
      Provider<QuizAnswerRepository> quizAnswerRepositoryProvider,
      Provider<QuizCategoryRepository> quizCategoryRepositoryProvider,
      Provider<QuizRepository> quizRepositoryProvider,
      Provider<DatabaseDateProvider> dateProvider,
      Provider<DatabaseChangesProvider> dbChangesProvider,
      Provider<DatabaseVersionProvider> databaseVersionProvider) {
    return new ConductorsModule_ProvideQuizConductorFactory(
        module, dumpParserProvider, quizAnswerRepositoryProvider, quizCategoryRepositoryProvider, quizRepositoryProvider, dateProvider, dbChangesProvider, databaseVersionProvider);
  }
}
