/*
 * Builds the all-words presenter on demand: the module's provideAllWordsPresenter method receives
 * a router, an input interactor and a categories refresh interactor, each fetched from its own
 * Provider at the moment get() runs. The constructor and the static create method only store the
 * module and the three providers. No dependency is resolved until the first get() call, and each
 * call asks every provider again.
 */
package ru.ralvodex.rulearn.ui.words.all_words;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import ru.ralvodex.rulearn.interactors.CategoriesRefreshInteractor;

public final class AllWordsModule_ProvideAllWordsPresenterFactory implements Factory<AllWordsPresenter> {
  private final AllWordsModule module;
  private final Provider<AllWordsRouter> routerProvider;
  private final Provider<AllWordsInputInteractor> inputInteractorProvider;
  private final Provider<CategoriesRefreshInteractor> refreshInteractorProvider;

  public AllWordsModule_ProvideAllWordsPresenterFactory(AllWordsModule module, Provider<AllWordsRouter> routerProvider, Provider<AllWordsInputInteractor> inputInteractorProvider, Provider<CategoriesRefreshInteractor> refreshInteractorProvider) {
    this.module = module;
    this.routerProvider = routerProvider;
    this.inputInteractorProvider = inputInteractorProvider;
    this.refreshInteractorProvider = refreshInteractorProvider;
  }

  /**
   * A null result from the module raises a NullPointerException with the fixed message, so null
   * never reaches the injection site.
   */
  @Override public AllWordsPresenter get() {
    return Preconditions.checkNotNull(module.provideAllWordsPresenter(routerProvider.get(), inputInteractorProvider.get(), refreshInteractorProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<AllWordsPresenter> create(AllWordsModule module, Provider<AllWordsRouter> routerProvider, Provider<AllWordsInputInteractor> inputInteractorProvider, Provider<CategoriesRefreshInteractor> refreshInteractorProvider) {
    return new AllWordsModule_ProvideAllWordsPresenterFactory(module, routerProvider, inputInteractorProvider, refreshInteractorProvider);
  }
}
