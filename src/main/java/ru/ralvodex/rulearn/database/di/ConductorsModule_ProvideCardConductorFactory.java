/*
 * Supplies a CardRepositoriesConductor to a Dagger graph by passing six dependencies, taken from
 * providers, to ConductorsModule.provideCardConductor. The constructor and the static create only
 * store the module and the providers, and nothing is requested from them until get runs. Each get
 * call then asks every provider once and calls the module method again. The DatabaseInitializer
 * factory takes this conductor as one of its four conductor inputs.
 */
package ru.ralvodex.rulearn.database.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import ru.ralvodex.rulearn.database.DatabaseChangesProvider;
import ru.ralvodex.rulearn.database.DatabaseDateProvider;
import ru.ralvodex.rulearn.database.DatabaseVersionProvider;
import ru.ralvodex.rulearn.database.JsonDumpExtractor;
import ru.ralvodex.rulearn.database.conductors.CardRepositoriesConductor;
import ru.ralvodex.rulearn.database.repositories.CardCategoryRepository;
import ru.ralvodex.rulearn.database.repositories.CardRepository;

public final class ConductorsModule_ProvideCardConductorFactory implements Factory<CardRepositoriesConductor> {
  /**
   * Module instance whose provideCardConductor builds the result; this class keeps no cached
   * conductor, so every get call reaches the module.
   */
  private final ConductorsModule module;

  /**
   * Gives a JsonDumpExtractor, the type that ConductorsModule_ProvideDumpParserFactory builds from
   * a Moshi, a Context and a LanguageProvider.
   */
  private final Provider<JsonDumpExtractor> dumpParserProvider;

  private final Provider<CardCategoryRepository> cardCategoryRepositoryProvider;

  private final Provider<CardRepository> cardRepositoryProvider;

  private final Provider<DatabaseDateProvider> dateProvider;

  private final Provider<DatabaseChangesProvider> dbChangesProvider;

  private final Provider<DatabaseVersionProvider> databaseVersionProvider;

  public ConductorsModule_ProvideCardConductorFactory(ConductorsModule module,
      Provider<JsonDumpExtractor> dumpParserProvider,
      Provider<CardCategoryRepository> cardCategoryRepositoryProvider,
      Provider<CardRepository> cardRepositoryProvider,
      Provider<DatabaseDateProvider> dateProvider,
      Provider<DatabaseChangesProvider> dbChangesProvider,
      Provider<DatabaseVersionProvider> databaseVersionProvider) {
    this.module = module;
    this.dumpParserProvider = dumpParserProvider;
    this.cardCategoryRepositoryProvider = cardCategoryRepositoryProvider;
    this.cardRepositoryProvider = cardRepositoryProvider;
    this.dateProvider = dateProvider;
    this.dbChangesProvider = dbChangesProvider;
    this.databaseVersionProvider = databaseVersionProvider;
  }

  @Override
  public CardRepositoriesConductor get() {
    // Java evaluates arguments left to right, so the providers are asked in exactly this order,
    // and one that throws leaves the later ones unrequested. A null from the module becomes a
    // NullPointerException with the message below instead of reaching the caller.
    return Preconditions.checkNotNull(
        module.provideCardConductor(
            dumpParserProvider.get(),
            cardCategoryRepositoryProvider.get(),
            cardRepositoryProvider.get(),
            dateProvider.get(),
            dbChangesProvider.get(),
            databaseVersionProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Static route to the constructor, taking the same arguments in the same order and doing no
   * other work.
   */
  public static Factory<CardRepositoriesConductor> create(ConductorsModule module,
      Provider<JsonDumpExtractor> dumpParserProvider,
      Provider<CardCategoryRepository> cardCategoryRepositoryProvider,
      Provider<CardRepository> cardRepositoryProvider,
      Provider<DatabaseDateProvider> dateProvider,
      Provider<DatabaseChangesProvider> dbChangesProvider,
      Provider<DatabaseVersionProvider> databaseVersionProvider) {
    return new ConductorsModule_ProvideCardConductorFactory(
        module, dumpParserProvider, cardCategoryRepositoryProvider, cardRepositoryProvider, dateProvider, dbChangesProvider, databaseVersionProvider);
  }
}
