/*
 * Supplies a TestInputInteractor by calling TestModule.provideInputInteractor on every get(). It
 * passes the AppTaskScheduler and TestRepositoriesConductor that its providers return at that
 * moment. Neither provider is touched at construction, only inside get().
 */
package ru.ralvodex.rulearn.ui.tests.test;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import ru.ralvodex.rulearn.database.conductors.TestRepositoriesConductor;
import ru.ralvodex.rulearn.ui.base.AppTaskScheduler;

public final class TestModule_ProvideInputInteractorFactory
    implements Factory<TestInputInteractor> {
  private final TestModule module;

  private final Provider<AppTaskScheduler> schedulerProvider;

  private final Provider<TestRepositoriesConductor> conductorProvider;

  public TestModule_ProvideInputInteractorFactory(
      TestModule module,
      Provider<AppTaskScheduler> schedulerProvider,
      Provider<TestRepositoriesConductor> conductorProvider) {
    this.module = module;
    this.schedulerProvider = schedulerProvider;
    this.conductorProvider = conductorProvider;
  }

  @Override
  public TestInputInteractor get() {
    // A null from the module method fails here with a NullPointerException carrying this message,
    // instead of flowing into an injection site.
    return Preconditions.checkNotNull(
        module.provideInputInteractor(schedulerProvider.get(), conductorProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Static equivalent of the constructor. It only stores the module and the providers, without
   * resolving either provider.
   */
  public static Factory<TestInputInteractor> create(
      TestModule module,
      Provider<AppTaskScheduler> schedulerProvider,
      Provider<TestRepositoriesConductor> conductorProvider) {
    return new TestModule_ProvideInputInteractorFactory(module, schedulerProvider, conductorProvider);
  }
}
