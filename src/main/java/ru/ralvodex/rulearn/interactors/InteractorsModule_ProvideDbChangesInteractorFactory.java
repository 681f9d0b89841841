/*
 * Produces a DatabaseChangesInteractor from an AppTaskScheduler and a DatabaseChangesProvider.
 * Both are fetched from providers when get runs and passed to the module's
 * provideDbChangesInteractor.
 */
package ru.ralvodex.rulearn.interactors;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import ru.ralvodex.rulearn.database.DatabaseChangesProvider;
import ru.ralvodex.rulearn.ui.base.AppTaskScheduler;

public final class InteractorsModule_ProvideDbChangesInteractorFactory
    implements Factory<DatabaseChangesInteractor> {
  private final InteractorsModule module;

  private final Provider<AppTaskScheduler> taskSchedulerProvider;

  private final Provider<DatabaseChangesProvider> databaseChangesProvider;

  public InteractorsModule_ProvideDbChangesInteractorFactory(
      InteractorsModule module,
      Provider<AppTaskScheduler> taskSchedulerProvider,
      Provider<DatabaseChangesProvider> databaseChangesProvider) {
    this.module = module;
    this.taskSchedulerProvider = taskSchedulerProvider;
    this.databaseChangesProvider = databaseChangesProvider;
  }

  @Override
  public DatabaseChangesInteractor get() {
    // No result is kept between calls, so the module method runs on every get; a null return
    // becomes a NullPointerException carrying the message below.
    return Preconditions.checkNotNull(
        module.provideDbChangesInteractor(taskSchedulerProvider.get(), databaseChangesProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Static factory that only wraps the constructor.
   */
  public static Factory<DatabaseChangesInteractor> create(
      InteractorsModule module,
      Provider<AppTaskScheduler> taskSchedulerProvider,
      Provider<DatabaseChangesProvider> databaseChangesProvider) {
    return new InteractorsModule_ProvideDbChangesInteractorFactory(
        module, taskSchedulerProvider, databaseChangesProvider);
  }
}
