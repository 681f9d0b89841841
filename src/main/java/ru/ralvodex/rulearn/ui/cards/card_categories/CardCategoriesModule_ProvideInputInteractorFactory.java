/*
 * Builds a CardCategoriesInputInteractor for Dagger by taking one instance from each of five
 * providers and passing them to the module's provideInputInteractor. The five are the task
 * scheduler, the repositories conductor, the date provider, the card service and the database
 * initializer. Nothing is cached here: each get() asks every provider again and calls the module
 * again, so whether instances are shared depends on those providers, not on this factory. If the
 * module returns null, the result is not handed on; a NullPointerException with the message shown
 * is thrown instead.
 */
package ru.ralvodex.rulearn.ui.cards.card_categories;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import ru.ralvodex.rulearn.database.DatabaseDateProvider;
import ru.ralvodex.rulearn.database.DatabaseInitializer;
import ru.ralvodex.rulearn.database.conductors.CardRepositoriesConductor;
import ru.ralvodex.rulearn.network.services.CardService;
import ru.ralvodex.rulearn.ui.base.AuthTaskScheduler;

public final class CardCategoriesModule_ProvideInputInteractorFactory implements Factory<CardCategoriesInputInteractor> {
  private final CardCategoriesModule module;
  private final Provider<AuthTaskScheduler> schedulerProvider;
  private final Provider<CardRepositoriesConductor> conductorProvider;
  private final Provider<DatabaseDateProvider> dateProvider;
  private final Provider<CardService> serviceProvider;
  private final Provider<DatabaseInitializer> dbInitializerProvider;

  public CardCategoriesModule_ProvideInputInteractorFactory(
      CardCategoriesModule module,
      Provider<AuthTaskScheduler> schedulerProvider,
      Provider<CardRepositoriesConductor> conductorProvider,
      Provider<DatabaseDateProvider> dateProvider,
      Provider<CardService> serviceProvider,
      Provider<DatabaseInitializer> dbInitializerProvider) {
    this.module = module;
    this.schedulerProvider = schedulerProvider;
    this.conductorProvider = conductorProvider;
    this.dateProvider = dateProvider;
    this.serviceProvider = serviceProvider;
    this.dbInitializerProvider = dbInitializerProvider;
  }

  @Override
  public CardCategoriesInputInteractor get() {  
    // The providers are read in argument order, once per call. The module method receives ready
    // objects rather than providers, so it cannot delay or skip creating any of them.
    return Preconditions.checkNotNull(
        module.provideInputInteractor(
            schedulerProvider.get(), 
            conductorProvider.get(), 
            dateProvider.get(), 
            serviceProvider.get(), 
            dbInitializerProvider.get()),  
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<CardCategoriesInputInteractor> create(
      CardCategoriesModule module,
      Provider<AuthTaskScheduler> schedulerProvider,
      Provider<CardRepositoriesConductor> conductorProvider,
      Provider<DatabaseDateProvider> dateProvider,
      Provider<CardService> serviceProvider,
      Provider<DatabaseInitializer> dbInitializerProvider) {  
    // Static counterpart of the constructor that builds a new factory on every call. It reuses no
    // earlier instance.
    return new CardCategoriesModule_ProvideInputInteractorFactory(
        module, schedulerProvider, conductorProvider, dateProvider, serviceProvider, dbInitializerProvider);
  }
}
