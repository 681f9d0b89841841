/*
 * Supplies QuizCategoriesInputInteractor instances to Dagger by delegating to
 * QuizCategoriesModule.provideInputInteractor. The constructor stores the module and five
 * providers. Each get() call pulls one value from every provider, passes them in the order the
 * module method declares them, and refuses a null result. The static create method builds the
 * factory from the same module and providers.
 */
package ru.ralvodex.rulearn.ui.quizzee.quiz_categories;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import ru.ralvodex.rulearn.database.DatabaseDateProvider;
import ru.ralvodex.rulearn.database.DatabaseInitializer;
import ru.ralvodex.rulearn.database.conductors.QuizRepositoriesConductor;
import ru.ralvodex.rulearn.network.services.QuizService;
import ru.ralvodex.rulearn.ui.base.AuthTaskScheduler;

/**
 * Holds providers rather than ready objects, so nothing is resolved until get() is called.
 */
public final class QuizCategoriesModule_ProvideInputInteractorFactory implements Factory<QuizCategoriesInputInteractor> {
  private final QuizCategoriesModule module;
  private final Provider<AuthTaskScheduler> schedulerProvider;
  private final Provider<QuizRepositoriesConductor> conductorProvider;
  private final Provider<DatabaseDateProvider> dateProvider;
  private final Provider<QuizService> serviceProvider;
  private final Provider<DatabaseInitializer> dbInitializerProvider;

  public QuizCategoriesModule_ProvideInputInteractorFactory(QuizCategoriesModule module, Provider<AuthTaskScheduler> schedulerProvider, Provider<QuizRepositoriesConductor> conductorProvider, Provider<DatabaseDateProvider> dateProvider, Provider<QuizService> serviceProvider, Provider<DatabaseInitializer> dbInitializerProvider) {
    this.module = module;
    this.schedulerProvider = schedulerProvider;
    this.conductorProvider = conductorProvider;
    this.dateProvider = dateProvider;
    this.serviceProvider = serviceProvider;
    this.dbInitializerProvider = dbInitializerProvider;
  }

  /**
   * Nothing is cached here, so every call asks the module again, and whether the same objects come
   * back is up to the module and the providers. If the module returns null, checkNotNull throws a
   * NullPointerException with the message below, because the module method is not marked nullable.
   */
  @Override public QuizCategoriesInputInteractor get() {
    return Preconditions.checkNotNull(
        module.provideInputInteractor(schedulerProvider.get(), conductorProvider.get(), dateProvider.get(), serviceProvider.get(), dbInitializerProvider.get()), 
        "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Does the same as the constructor. The providers are only stored here and are not read until
   * get().
   */
  public static Factory<QuizCategoriesInputInteractor> create(QuizCategoriesModule module, Provider<AuthTaskScheduler> schedulerProvider, Provider<QuizRepositoriesConductor> conductorProvider, Provider<DatabaseDateProvider> dateProvider, Provider<QuizService> serviceProvider, Provider<DatabaseInitializer> dbInitializerProvider) {  
    return new QuizCategoriesModule_ProvideInputInteractorFactory(module, schedulerProvider, conductorProvider, dateProvider, serviceProvider, dbInitializerProvider);
  }
}
