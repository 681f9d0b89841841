/*
 * Supplies QuizCategoriesPresenter instances to Dagger through
 * QuizCategoriesModule.providePresenter. On each get() call, the interactor, router and
 * CategoriesRefreshInteractor providers are each asked for a value, and the module builds the
 * presenter from them. A null presenter is rejected.
 */
package ru.ralvodex.rulearn.ui.quizzee.quiz_categories;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import ru.ralvodex.rulearn.interactors.CategoriesRefreshInteractor;

public final class QuizCategoriesModule_ProvidePresenterFactory implements Factory<QuizCategoriesPresenter> {
  private final QuizCategoriesModule module;
  private final Provider<QuizCategoriesInputInteractor> interactorProvider;
  private final Provider<QuizCategoriesRouter> routerProvider;
  /**
   * Supplies the CategoriesRefreshInteractor that is passed as the third argument of
   * providePresenter.
   */
  private final Provider<CategoriesRefreshInteractor> languageChangesInteractorProvider;

  public QuizCategoriesModule_ProvidePresenterFactory(QuizCategoriesModule module, Provider<QuizCategoriesInputInteractor> interactorProvider, Provider<QuizCategoriesRouter> routerProvider, Provider<CategoriesRefreshInteractor> languageChangesInteractorProvider) {
    this.module = module;
    this.interactorProvider = interactorProvider;
    this.routerProvider = routerProvider;
    this.languageChangesInteractorProvider = languageChangesInteractorProvider;
  }

  /**
   * The three providers are read in argument order on every call, so each presenter may receive
   * new dependencies unless those providers reuse their objects. If the module returns null, a
   * NullPointerException is thrown with the message below.
   */
  @Override public QuizCategoriesPresenter get() {
    return Preconditions.checkNotNull(
        module.providePresenter(interactorProvider.get(), routerProvider.get(), languageChangesInteractorProvider.get()), 
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<QuizCategoriesPresenter> create(QuizCategoriesModule module, Provider<QuizCategoriesInputInteractor> interactorProvider, Provider<QuizCategoriesRouter> routerProvider, Provider<CategoriesRefreshInteractor> languageChangesInteractorProvider) {  
    return new QuizCategoriesModule_ProvidePresenterFactory(module, interactorProvider, routerProvider, languageChangesInteractorProvider);
  }
}
