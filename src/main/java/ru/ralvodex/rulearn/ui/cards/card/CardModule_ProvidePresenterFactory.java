/*
 * Dagger factory for CardPresenter. It resolves an input interactor, an update interactor and a
 * router from its providers, then passes them to CardModule.providePresenter. The providers are
 * stored at construction but only read in get(), so each call builds the presenter's dependencies
 * through them anew.
 */
package ru.ralvodex.rulearn.ui.cards.card;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class CardModule_ProvidePresenterFactory implements Factory<CardPresenter> {
  private final CardModule module;

  private final Provider<CardInputInteractor> cardInputInteractorProvider;

  private final Provider<CardUpdateInteractor> cardUpdateInteractorProvider;

  private final Provider<CardRouter> routerProvider;

  public CardModule_ProvidePresenterFactory(
      CardModule module,
      Provider<CardInputInteractor> cardInputInteractorProvider,
      Provider<CardUpdateInteractor> cardUpdateInteractorProvider,
      Provider<CardRouter> routerProvider) {
    this.module = module;
    this.cardInputInteractorProvider = cardInputInteractorProvider;
    this.cardUpdateInteractorProvider = cardUpdateInteractorProvider;
    this.routerProvider = routerProvider;
  }

  @Override
  public CardPresenter get() {
    // The arguments are resolved in the declared order, input, update, then router. A null result
    // from the module method becomes a NullPointerException carrying this message.
    return Preconditions.checkNotNull(
        module.providePresenter(
            cardInputInteractorProvider.get(),
            cardUpdateInteractorProvider.get(),
            routerProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Static entry point equivalent to the constructor, taking the same four arguments in the same
   * order.
   */
  public static Factory<CardPresenter> create(
      CardModule module,
      Provider<CardInputInteractor> cardInputInteractorProvider,
      Provider<CardUpdateInteractor> cardUpdateInteractorProvider,
      Provider<CardRouter> routerProvider) {
    return new CardModule_ProvidePresenterFactory(
        module, cardInputInteractorProvider, cardUpdateInteractorProvider, routerProvider);
  }
}
