/*
 * Supplies the DatabaseInitializer, where the types built by these factories meet:
 * DatabaseModule.provideDbInitializer receives a VersionRepository and the card, word, test and
 * quiz conductors. Each conductor is built from its own repositories plus the dump extractor and
 * the date, changes and version providers. When the providers here are those factories, one get
 * call pulls that whole chain through. Nothing is requested at construction.
 */
package ru.ralvodex.rulearn.database.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import ru.ralvodex.rulearn.database.DatabaseInitializer;
import ru.ralvodex.rulearn.database.conductors.CardRepositoriesConductor;
import ru.ralvodex.rulearn.database.conductors.QuizRepositoriesConductor;
import ru.ralvodex.rulearn.database.conductors.TestRepositoriesConductor;
import ru.ralvodex.rulearn.database.conductors.WordRepositoriesConductor;
import ru.ralvodex.rulearn.database.repositories.VersionRepository;

public final class DatabaseModule_ProvideDbInitializerFactory implements Factory<DatabaseInitializer> {
  private final DatabaseModule module;

  /**
   * Version repository, passed first; the date provider factory also takes this type.
   */
  private final Provider<VersionRepository> versionRepositoryProvider;

  private final Provider<CardRepositoriesConductor> cardsConductorProvider;

  private final Provider<WordRepositoriesConductor> wordsConductorProvider;

  private final Provider<TestRepositoriesConductor> testsConductorProvider;

  /**
   * Provider for the quiz conductor, the last argument given to the module.
   */
  private final Provider<QuizRepositoriesConductor> quizzeeConductorProvider;

  public DatabaseModule_ProvideDbInitializerFactory(DatabaseModule module,
      Provider<VersionRepository> versionRepositoryProvider,
      Provider<CardRepositoriesConductor> cardsConductorProvider,
      Provider<WordRepositoriesConductor> wordsConductorProvider,
      Provider<TestRepositoriesConductor> testsConductorProvider,
      Provider<QuizRepositoriesConductor> quizzeeConductorProvider) {
    this.module = module;
    this.versionRepositoryProvider = versionRepositoryProvider;
    this.cardsConductorProvider = cardsConductorProvider;
    this.wordsConductorProvider = wordsConductorProvider;
    this.testsConductorProvider = testsConductorProvider;
    this.quizzeeConductorProvider = quizzeeConductorProvider;
  }

  @Override
  public DatabaseInitializer get() {
    // Providers are asked in argument order, from the version repository first to the quiz
    // conductor last, and if any throws, the later ones are not requested and the module is not
    // called. A null initializer becomes a NullPointerException.
    return Preconditions.checkNotNull(
        module.provideDbInitializer(
            versionRepositoryProvider.get(),
            cardsConductorProvider.get(),
            wordsConductorProvider.get(),
            testsConductorProvider.get(),
            quizzeeConductorProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Static route to the constructor taking the same five providers after the module, in the same
   * order.
   */
  public static Factory<DatabaseInitializer> create(DatabaseModule module,
      Provider<VersionRepository> versionRepositoryProvider,
      Provider<CardRepositoriesConductor> cardsConductorProvider,
      Provider<WordRepositoriesConductor> wordsConductorProvider,
      Provider<TestRepositoriesConductor> testsConductorProvider,
      Provider<QuizRepositoriesConductor> quizzeeConductorProvider) {
    return new DatabaseModule_ProvideDbInitializerFactory(
        module, versionRepositoryProvider, cardsConductorProvider, wordsConductorProvider, testsConductorProvider, quizzeeConductorProvider);
  }
}
