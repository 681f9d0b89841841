/*
 * Produces an UpdateNotificationsGuard by passing a SettingsSessionManager and an
 * UpdateNotificationsInteractor to NetworkModule.provideUpdateNotificationsGuard. The interactor
 * type comes from the interactors package, so this network-module binding depends on that package.
 * The guard built here is in turn one of the three inputs of the word-service factory in this
 * package.
 */
package ru.ralvodex.rulearn.network;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import ru.ralvodex.rulearn.interactors.UpdateNotificationsInteractor;
import ru.ralvodex.rulearn.session.SettingsSessionManager;
import ru.ralvodex.rulearn.session.UpdateNotificationsGuard;

public final class NetworkModule_ProvideUpdateNotificationsGuardFactory implements Factory<UpdateNotificationsGuard> {
  private final NetworkModule module;
  private final Provider<SettingsSessionManager> settingsManagesProvider;
  private final Provider<UpdateNotificationsInteractor> updateNotificationsInteractorProvider;

  public NetworkModule_ProvideUpdateNotificationsGuardFactory(NetworkModule module,
      Provider<SettingsSessionManager> settingsManagesProvider,
      Provider<UpdateNotificationsInteractor> updateNotificationsInteractorProvider) {
    this.module = module;
    this.settingsManagesProvider = settingsManagesProvider;
    this.updateNotificationsInteractorProvider = updateNotificationsInteractorProvider;
  }

  @Override
  public UpdateNotificationsGuard get() {
    // The settings manager is passed first and the interactor second, and both are fetched when
    // get() is called. A null guard from the module makes checkNotNull throw a
    // NullPointerException.
    return Preconditions.checkNotNull(
        module.provideUpdateNotificationsGuard(settingsManagesProvider.get(), updateNotificationsInteractorProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<UpdateNotificationsGuard> create(NetworkModule module,
      Provider<SettingsSessionManager> settingsManagesProvider,
      Provider<UpdateNotificationsInteractor> updateNotificationsInteractorProvider) {
    return new NetworkModule_ProvideUpdateNotificationsGuardFactory(module, settingsManagesProvider, updateNotificationsInteractorProvider);
  }


}
