/*
 * Supplies the word-categories presenter by collecting five collaborators from their Providers at
 * get() time and passing them to the module's providePresenter. They are the word-categories input
 * interactor, the WordCategoryUpdateAllWordsInteractor, the router, the categories refresh
 * interactor and the settings session manager. The same module also has factories that produce the
 * input interactor and router types requested here. Only references are stored until get() is
 * called.
 */
package ru.ralvodex.rulearn.ui.words.word_categories;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import ru.ralvodex.rulearn.interactors.CategoriesRefreshInteractor;
import ru.ralvodex.rulearn.interactors.WordCategoryUpdateAllWordsInteractor;
import ru.ralvodex.rulearn.session.SettingsSessionManager;

public final class WordCategoriesModule_ProvidePresenterFactory implements Factory<WordCategoriesPresenter> {
  private final WordCategoriesModule module;
  private final Provider<WordCategoriesInputInteractor> wordUpdatesInteractorProvider;
  private final Provider<WordCategoryUpdateAllWordsInteractor> wordCategoryUpdateInteractorProvider;
  private final Provider<WordCategoriesRouter> routerProvider;
  private final Provider<CategoriesRefreshInteractor> refreshInteractorProvider;
  /**
   * The input interactor's factory requests the settings session manager too, so whether both
   * receive one instance depends on how that binding is scoped.
   */
  private final Provider<SettingsSessionManager> sessionManagerProvider;

  public WordCategoriesModule_ProvidePresenterFactory(WordCategoriesModule module, Provider<WordCategoriesInputInteractor> wordUpdatesInteractorProvider, Provider<WordCategoryUpdateAllWordsInteractor> wordCategoryUpdateInteractorProvider, Provider<WordCategoriesRouter> routerProvider, Provider<CategoriesRefreshInteractor> refreshInteractorProvider, Provider<SettingsSessionManager> sessionManagerProvider) {
    this.module = module;
    this.wordUpdatesInteractorProvider = wordUpdatesInteractorProvider;
    this.wordCategoryUpdateInteractorProvider = wordCategoryUpdateInteractorProvider;
    this.routerProvider = routerProvider;
    this.refreshInteractorProvider = refreshInteractorProvider;
    this.sessionManagerProvider = sessionManagerProvider;
  }

  /**
   * The arguments follow providePresenter's parameter order, with the input interactor requested
   * first and the session manager last. A null presenter triggers a NullPointerException with the
   * fixed message rather than reaching the caller.
   */
  @Override public WordCategoriesPresenter get() {
    return Preconditions.checkNotNull(module.providePresenter(wordUpdatesInteractorProvider.get(), wordCategoryUpdateInteractorProvider.get(), routerProvider.get(), refreshInteractorProvider.get(), sessionManagerProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<WordCategoriesPresenter> create(WordCategoriesModule module, Provider<WordCategoriesInputInteractor> wordUpdatesInteractorProvider, Provider<WordCategoryUpdateAllWordsInteractor> wordCategoryUpdateInteractorProvider, Provider<WordCategoriesRouter> routerProvider, Provider<CategoriesRefreshInteractor> refreshInteractorProvider, Provider<SettingsSessionManager> sessionManagerProvider) {
    return new WordCategoriesModule_ProvidePresenterFactory(module, wordUpdatesInteractorProvider, wordCategoryUpdateInteractorProvider, routerProvider, refreshInteractorProvider, sessionManagerProvider);
  }
}
