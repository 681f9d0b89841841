/*
 * Supplies a NavPanelInputInteractor by resolving an AppTaskScheduler and a SettingsSessionManager
 * and passing them to NavigationPanelModule.provideInputInteractor. The constructor and create
 * only keep references. The providers are queried lazily inside get(), so building this factory
 * does not touch those dependencies.
 */
package ru.ralvodex.rulearn.ui.main.nav_panel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import ru.ralvodex.rulearn.session.SettingsSessionManager;
import ru.ralvodex.rulearn.ui.base.AppTaskScheduler;

public final class NavigationPanelModule_ProvideInputInteractorFactory
    implements Factory<NavPanelInputInteractor> {
  private final NavigationPanelModule module;

  private final Provider<AppTaskScheduler> appTaskSchedulerProvider;

  private final Provider<SettingsSessionManager> settingsSessionManagerProvider;

  public NavigationPanelModule_ProvideInputInteractorFactory(
      NavigationPanelModule module,
      Provider<AppTaskScheduler> appTaskSchedulerProvider,
      Provider<SettingsSessionManager> settingsSessionManagerProvider) {
    this.module = module;
    this.appTaskSchedulerProvider = appTaskSchedulerProvider;
    this.settingsSessionManagerProvider = settingsSessionManagerProvider;
  }

  @Override
  public NavPanelInputInteractor get() {  
    // Java evaluates the arguments left to right, so the scheduler is fetched first, then the
    // session manager. Each get() makes a fresh module call, and a null return throws a
    // NullPointerException with the message below.
    return Preconditions.checkNotNull(
        module.provideInputInteractor(
            appTaskSchedulerProvider.get(), settingsSessionManagerProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<NavPanelInputInteractor> create(
      NavigationPanelModule module,
      Provider<AppTaskScheduler> appTaskSchedulerProvider,
      Provider<SettingsSessionManager> settingsSessionManagerProvider) {  
    return new NavigationPanelModule_ProvideInputInteractorFactory(
        module, appTaskSchedulerProvider, settingsSessionManagerProvider);
  }
}
