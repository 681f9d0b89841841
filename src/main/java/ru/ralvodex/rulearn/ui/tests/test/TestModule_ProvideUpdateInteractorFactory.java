/*
 * Supplies a TestUpdateInteractor from TestModule.provideUpdateInteractor, passing the
 * AppTaskScheduler and TestRepositoriesConductor that its providers return when get() is called.
 * It has the same shape as the input interactor factory in this package and differs only in the
 * module method it calls.
 */
package ru.ralvodex.rulearn.ui.tests.test;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import ru.ralvodex.rulearn.database.conductors.TestRepositoriesConductor;
import ru.ralvodex.rulearn.ui.base.AppTaskScheduler;

public final class TestModule_ProvideUpdateInteractorFactory
    implements Factory<TestUpdateInteractor> {
  private final TestModule module;

  private final Provider<AppTaskScheduler> schedulerProvider;

  private final Provider<TestRepositoriesConductor> conductorProvider;

  public TestModule_ProvideUpdateInteractorFactory(
      TestModule module,
      Provider<AppTaskScheduler> schedulerProvider,
      Provider<TestRepositoriesConductor> conductorProvider) {
    this.module = module;
    this.schedulerProvider = schedulerProvider;
    this.conductorProvider = conductorProvider;
  }

  @Override
  public TestUpdateInteractor get() {
    // A null from provideUpdateInteractor becomes a NullPointerException with this message rather
    // than being returned.
    return Preconditions.checkNotNull(
        module.provideUpdateInteractor(schedulerProvider.get(), conductorProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Stores the arguments without resolving any provider.
   */
  public static Factory<TestUpdateInteractor> create(
      TestModule module,
      Provider<AppTaskScheduler> schedulerProvider,
      Provider<TestRepositoriesConductor> conductorProvider) {
    return new TestModule_ProvideUpdateInteractorFactory(
        module, schedulerProvider, conductorProvider);
  }
}
