/*
 * Supplies a TestCategoriesInputInteractor by calling TestCategoriesModule.provideInputInteractor
 * with five dependencies: an AuthTaskScheduler, a TestRepositoriesConductor, a
 * DatabaseDateProvider, a TestService and a DatabaseInitializer. Each dependency is pulled from
 * its own provider only when get() runs, so building this factory creates none of them. Unlike the
 * input interactor factory in the test package, this one passes an AuthTaskScheduler rather than
 * an AppTaskScheduler.
 */
package ru.ralvodex.rulearn.ui.tests.test_categories;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import ru.ralvodex.rulearn.database.DatabaseDateProvider;
import ru.ralvodex.rulearn.database.DatabaseInitializer;
import ru.ralvodex.rulearn.database.conductors.TestRepositoriesConductor;
import ru.ralvodex.rulearn.network.services.TestService;
import ru.ralvodex.rulearn.ui.base.AuthTaskScheduler;

public final class TestCategoriesModule_ProvideInputInteractorFactory
    implements Factory<TestCategoriesInputInteractor> {
  private final TestCategoriesModule module;

  private final Provider<AuthTaskScheduler> schedulerProvider;

  private final Provider<TestRepositoriesConductor> conductorProvider;

  /**
   * Provider whose get() yields the DatabaseDateProvider passed as the third module argument.
   */
  private final Provider<DatabaseDateProvider> dateProvider;

  private final Provider<TestService> serviceProvider;

  /**
   * Supplies the DatabaseInitializer, which is passed last to the module method.
   */
  private final Provider<DatabaseInitializer> dbInitializerProvider;

  public TestCategoriesModule_ProvideInputInteractorFactory(
      TestCategoriesModule module,
      Provider<AuthTaskScheduler> schedulerProvider,
      Provider<TestRepositoriesConductor> conductorProvider,
      Provider<DatabaseDateProvider> dateProvider,
      Provider<TestService> serviceProvider,
      Provider<DatabaseInitializer> dbInitializerProvider) {
    this.module = module;
    this.schedulerProvider = schedulerProvider;
    this.conductorProvider = conductorProvider;
    this.dateProvider = dateProvider;
    this.serviceProvider = serviceProvider;
    this.dbInitializerProvider = dbInitializerProvider;
  }

  @Override
  public TestCategoriesInputInteractor get() {
    // Providers are invoked in parameter order. A null interactor from the module throws a
    // NullPointerException with the message below.
    return Preconditions.checkNotNull(
        module.provideInputInteractor(
            schedulerProvider.get(),
            conductorProvider.get(),
            dateProvider.get(),
            serviceProvider.get(),
            dbInitializerProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Only wraps the constructor, and all five providers stay unresolved until get().
   */
  public static Factory<TestCategoriesInputInteractor> create(
      TestCategoriesModule module,
      Provider<AuthTaskScheduler> schedulerProvider,
      Provider<TestRepositoriesConductor> conductorProvider,
      Provider<DatabaseDateProvider> dateProvider,
      Provider<TestService> serviceProvider,
      Provider<DatabaseInitializer> dbInitializerProvider) {
    return new TestCategoriesModule_ProvideInputInteractorFactory(
        module, schedulerProvider, conductorProvider, dateProvider, serviceProvider, dbInitializerProvider);
  }
}
