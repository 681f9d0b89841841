/*
 * Builds a TestCategoriesPresenter by calling TestCategoriesModule.providePresenter with the input
 * interactor, the router and a CategoriesRefreshInteractor. Each of these is taken fresh from its
 * provider on every get(). Whether one presenter is shared or many are created is decided by the
 * module method and the providers, not by this class.
 */
package ru.ralvodex.rulearn.ui.tests.test_categories;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import ru.ralvodex.rulearn.interactors.CategoriesRefreshInteractor;

public final class TestCategoriesModule_ProvidePresenterFactory
    implements Factory<TestCategoriesPresenter> {
  private final TestCategoriesModule module;

  private final Provider<TestCategoriesInputInteractor> interactorProvider;

  private final Provider<TestCategoriesRouter> routerProvider;

  /**
   * Supplies the CategoriesRefreshInteractor handed to providePresenter as its third argument.
   */
  private final Provider<CategoriesRefreshInteractor> languageChangesInteractorProvider;

  public TestCategoriesModule_ProvidePresenterFactory(
      TestCategoriesModule module,
      Provider<TestCategoriesInputInteractor> interactorProvider,
      Provider<TestCategoriesRouter> routerProvider,
      Provider<CategoriesRefreshInteractor> languageChangesInteractorProvider) {
    this.module = module;
    this.interactorProvider = interactorProvider;
    this.routerProvider = routerProvider;
    this.languageChangesInteractorProvider = languageChangesInteractorProvider;
  }

  @Override
  public TestCategoriesPresenter get() {
    // Arguments are fetched in interactor, router, refresh-interactor order. A null presenter is
    // rejected with a NullPointerException carrying this message.
    return Preconditions.checkNotNull(
        module.providePresenter(
            interactorProvider.get(),
            routerProvider.get(),
            languageChangesInteractorProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Only wraps the constructor, and no provider is resolved yet.
   */
  public static Factory<TestCategoriesPresenter> create(
      TestCategoriesModule module,
      Provider<TestCategoriesInputInteractor> interactorProvider,
      Provider<TestCategoriesRouter> routerProvider,
      Provider<CategoriesRefreshInteractor> languageChangesInteractorProvider) {
    return new TestCategoriesModule_ProvidePresenterFactory(
        module, interactorProvider, routerProvider, languageChangesInteractorProvider);
  }
}
