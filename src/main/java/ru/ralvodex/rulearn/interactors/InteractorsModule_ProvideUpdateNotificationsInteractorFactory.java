/*
 * Builds UpdateNotificationsInteractor instances from three dependencies: an AuthTaskScheduler, a
 * MainService and a SettingsSessionManager. Each is read from its provider when get runs and
 * passed in that order to the module's provideUpdateNotificationsInteractor. Nothing is stored
 * between calls.
 */
package ru.ralvodex.rulearn.interactors;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import ru.ralvodex.rulearn.network.services.MainService;
import ru.ralvodex.rulearn.session.SettingsSessionManager;
import ru.ralvodex.rulearn.ui.base.AuthTaskScheduler;

public final class InteractorsModule_ProvideUpdateNotificationsInteractorFactory
    implements Factory<UpdateNotificationsInteractor> {
  private final InteractorsModule module;

  /**
   * Despite the field name, this provider supplies an AuthTaskScheduler, and that is the type the
   * module method receives.
   */
  private final Provider<AuthTaskScheduler> appTaskSchedulerProvider;

  private final Provider<MainService> mainServiceProvider;

  private final Provider<SettingsSessionManager> settingsSessionManagerProvider;

  public InteractorsModule_ProvideUpdateNotificationsInteractorFactory(
      InteractorsModule module,
      Provider<AuthTaskScheduler> appTaskSchedulerProvider,
      Provider<MainService> mainServiceProvider,
      Provider<SettingsSessionManager> settingsSessionManagerProvider) {
    this.module = module;
    this.appTaskSchedulerProvider = appTaskSchedulerProvider;
    this.mainServiceProvider = mainServiceProvider;
    this.settingsSessionManagerProvider = settingsSessionManagerProvider;
  }

  @Override
  public UpdateNotificationsInteractor get() {
    // Providers are read left to right, and a null from the module is rejected with a
    // NullPointerException carrying the message below.
    return Preconditions.checkNotNull(
        module.provideUpdateNotificationsInteractor(
            appTaskSchedulerProvider.get(),
            mainServiceProvider.get(),
            settingsSessionManagerProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Equivalent to the constructor, with the arguments in the same order.
   */
  public static Factory<UpdateNotificationsInteractor> create(
      InteractorsModule module,
      Provider<AuthTaskScheduler> appTaskSchedulerProvider,
      Provider<MainService> mainServiceProvider,
      Provider<SettingsSessionManager> settingsSessionManagerProvider) {
    return new InteractorsModule_ProvideUpdateNotificationsInteractorFactory(
        module, appTaskSchedulerProvider, mainServiceProvider, settingsSessionManagerProvider);
  }
}
