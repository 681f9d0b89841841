/*
 * Supplies a WordUpdateInteractor by delegating to InteractorsModule.provideWordUpdateInteractor.
 * The constructor only stores the module and three providers. Each get() reads a value from every
 * provider and passes them to the module in a fixed order: task scheduler, repositories conductor,
 * database-changes provider. Nothing is cached here, so every call to get() asks the module again.
 * The dependencies are resolved when get() runs, not when the factory is built.
 */
package ru.ralvodex.rulearn.interactors;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import ru.ralvodex.rulearn.database.DatabaseChangesProvider;
import ru.ralvodex.rulearn.database.conductors.WordRepositoriesConductor;
import ru.ralvodex.rulearn.ui.base.AppTaskScheduler;

public final class InteractorsModule_ProvideWordUpdateInteractorFactory implements Factory<WordUpdateInteractor> {
  private final InteractorsModule module;
  private final Provider<AppTaskScheduler> taskSchedulerProvider;
  private final Provider<WordRepositoriesConductor> conductorProvider;
  private final Provider<DatabaseChangesProvider> dbChangesProvider;

  public InteractorsModule_ProvideWordUpdateInteractorFactory(InteractorsModule module,
      Provider<AppTaskScheduler> taskSchedulerProvider,
      Provider<WordRepositoriesConductor> conductorProvider,
      Provider<DatabaseChangesProvider> dbChangesProvider) {
    this.module = module;
    this.taskSchedulerProvider = taskSchedulerProvider;
    this.conductorProvider = conductorProvider;
    this.dbChangesProvider = dbChangesProvider;
  }

  @Override
  public WordUpdateInteractor get() {
    // If the module returns null, checkNotNull throws a NullPointerException with this message, so
    // null never reaches an injection site.
    return Preconditions.checkNotNull(
        module.provideWordUpdateInteractor(taskSchedulerProvider.get(), conductorProvider.get(), dbChangesProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Static shortcut equivalent to calling the constructor with the same four arguments.
   */
  public static Factory<WordUpdateInteractor> create(InteractorsModule module,
      Provider<AppTaskScheduler> taskSchedulerProvider,
      Provider<WordRepositoriesConductor> conductorProvider,
      Provider<DatabaseChangesProvider> dbChangesProvider) {
    return new InteractorsModule_ProvideWordUpdateInteractorFactory(module, taskSchedulerProvider, conductorProvider, dbChangesProvider);
  }


}
