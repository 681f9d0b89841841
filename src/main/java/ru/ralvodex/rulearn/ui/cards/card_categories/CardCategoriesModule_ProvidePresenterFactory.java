/*
 * Supplies a CardCategoriesPresenter to Dagger by getting the input interactor, the categories
 * refresh interactor and the router from their providers and handing them to the module's
 * providePresenter. No instance is kept between calls. Each get() resolves all three providers
 * again and calls the module again.
 */
package ru.ralvodex.rulearn.ui.cards.card_categories;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import ru.ralvodex.rulearn.interactors.CategoriesRefreshInteractor;

public final class CardCategoriesModule_ProvidePresenterFactory implements Factory<CardCategoriesPresenter> {
  private final CardCategoriesModule module;
  private final Provider<CardCategoriesInputInteractor> inputInteractorProvider;
  private final Provider<CategoriesRefreshInteractor> refreshInteractorProvider;
  private final Provider<CardCategoriesRouter> routerProvider;

  public CardCategoriesModule_ProvidePresenterFactory(
      CardCategoriesModule module,
      Provider<CardCategoriesInputInteractor> inputInteractorProvider,
      Provider<CategoriesRefreshInteractor> refreshInteractorProvider,
      Provider<CardCategoriesRouter> routerProvider) {
    this.module = module;
    this.inputInteractorProvider = inputInteractorProvider;
    this.refreshInteractorProvider = refreshInteractorProvider;
    this.routerProvider = routerProvider;
  }

  @Override
  public CardCategoriesPresenter get() {  
    // Arguments are fetched in order: input interactor, refresh interactor, then router. If
    // providePresenter returns null, checkNotNull throws a NullPointerException with the given
    // message, so this factory never hands out a null presenter.
    return Preconditions.checkNotNull(
        module.providePresenter(
            inputInteractorProvider.get(), 
            refreshInteractorProvider.get(), 
            routerProvider.get()),  
        "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Stores the module and providers as given, with no null check at this point. A missing provider
   * only fails later, when get() calls it.
   */
  public static Factory<CardCategoriesPresenter> create(
      CardCategoriesModule module,
      Provider<CardCategoriesInputInteractor> inputInteractorProvider,
      Provider<CategoriesRefreshInteractor> refreshInteractorProvider,
      Provider<CardCategoriesRouter> routerProvider) {  
    return new CardCategoriesModule_ProvidePresenterFactory(
        module, inputInteractorProvider, refreshInteractorProvider, routerProvider);
  }
}
