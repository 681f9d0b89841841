/*
 * Supplies a NavPanelPresenter from four dependencies: the navigation panel input interactor, an
 * UpdateNotificationsInteractor, a NotificationStateChangesInteractor and the
 * NavigationPanelRouter. All four are handed to NavigationPanelModule.providePresenter. The
 * factory keeps the module and the four providers and resolves nothing until get() runs. get()
 * passes the providers' values positionally, so their order must match the parameters of
 * providePresenter.
 */
package ru.ralvodex.rulearn.ui.main.nav_panel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import ru.ralvodex.rulearn.interactors.NotificationStateChangesInteractor;
import ru.ralvodex.rulearn.interactors.UpdateNotificationsInteractor;

public final class NavigationPanelModule_ProvidePresenterFactory
    implements Factory<NavPanelPresenter> {
  private final NavigationPanelModule module;

  private final Provider<NavPanelInputInteractor> inputInteractorProvider;

  private final Provider<UpdateNotificationsInteractor> updateInteractorProvider;

  private final Provider<NotificationStateChangesInteractor> refreshInteractorProvider;

  private final Provider<NavigationPanelRouter> routerProvider;

  public NavigationPanelModule_ProvidePresenterFactory(
      NavigationPanelModule module,
      Provider<NavPanelInputInteractor> inputInteractorProvider,
      Provider<UpdateNotificationsInteractor> updateInteractorProvider,
      Provider<NotificationStateChangesInteractor> refreshInteractorProvider,
      Provider<NavigationPanelRouter> routerProvider) {
    this.module = module;
    this.inputInteractorProvider = inputInteractorProvider;
    this.updateInteractorProvider = updateInteractorProvider;
    this.refreshInteractorProvider = refreshInteractorProvider;
    this.routerProvider = routerProvider;
  }

  @Override
  public NavPanelPresenter get() {  
    // All four providers are queried on each call, in argument order, so a provider with side
    // effects runs once per presenter built. A null presenter throws with the message below.
    return Preconditions.checkNotNull(
        module.providePresenter(
            inputInteractorProvider.get(),
            updateInteractorProvider.get(),
            refreshInteractorProvider.get(),
            routerProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<NavPanelPresenter> create(
      NavigationPanelModule module,
      Provider<NavPanelInputInteractor> inputInteractorProvider,
      Provider<UpdateNotificationsInteractor> updateInteractorProvider,
      Provider<NotificationStateChangesInteractor> refreshInteractorProvider,
      Provider<NavigationPanelRouter> routerProvider) {  
    // create is a plain wrapper over the constructor and keeps the same parameter order.
    return new NavigationPanelModule_ProvidePresenterFactory(
        module,
        inputInteractorProvider,
        updateInteractorProvider,
        refreshInteractorProvider,
        routerProvider);
  }
}
