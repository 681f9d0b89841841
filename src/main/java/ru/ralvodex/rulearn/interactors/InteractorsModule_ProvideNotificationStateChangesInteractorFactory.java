/*
 * Supplies NotificationStateChangesInteractor objects by reading an AppTaskScheduler and a
 * SettingsSessionManager from their providers and giving both to the module's
 * provideNotificationStateChangesInteractor.
 */
package ru.ralvodex.rulearn.interactors;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import ru.ralvodex.rulearn.session.SettingsSessionManager;
import ru.ralvodex.rulearn.ui.base.AppTaskScheduler;

public final class InteractorsModule_ProvideNotificationStateChangesInteractorFactory
    implements Factory<NotificationStateChangesInteractor> {
  private final InteractorsModule module;

  private final Provider<AppTaskScheduler> taskSchedulerProvider;

  /**
   * Read only inside get, so the session manager is resolved at each request rather than when the
   * factory is built.
   */
  private final Provider<SettingsSessionManager> sessionManagerProvider;

  public InteractorsModule_ProvideNotificationStateChangesInteractorFactory(
      InteractorsModule module,
      Provider<AppTaskScheduler> taskSchedulerProvider,
      Provider<SettingsSessionManager> sessionManagerProvider) {
    this.module = module;
    this.taskSchedulerProvider = taskSchedulerProvider;
    this.sessionManagerProvider = sessionManagerProvider;
  }

  @Override
  public NotificationStateChangesInteractor get() {
    // The scheduler is fetched before the session manager; if the module returns null,
    // checkNotNull throws NullPointerException with the message below.
    return Preconditions.checkNotNull(
        module.provideNotificationStateChangesInteractor(
            taskSchedulerProvider.get(), sessionManagerProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Static shortcut for the constructor with the same arguments.
   */
  public static Factory<NotificationStateChangesInteractor> create(
      InteractorsModule module,
      Provider<AppTaskScheduler> taskSchedulerProvider,
      Provider<SettingsSessionManager> sessionManagerProvider) {
    return new InteractorsModule_ProvideNotificationStateChangesInteractorFactory(
        module, taskSchedulerProvider, sessionManagerProvider);
  }
}
