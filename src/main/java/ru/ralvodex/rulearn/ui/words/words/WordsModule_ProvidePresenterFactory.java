/*
 * Supplies a WordsPresenter for dependency injection. Each get() resolves the input interactor,
 * router, word update interactor and word category update interactor from their providers and
 * passes them to WordsModule.providePresenter. The static create method and the public constructor
 * build the same factory.
 */
package ru.ralvodex.rulearn.ui.words.words;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import ru.ralvodex.rulearn.interactors.WordCategoryUpdateWordsInteractor;
import ru.ralvodex.rulearn.interactors.WordUpdateInteractor;

public final class WordsModule_ProvidePresenterFactory implements Factory<WordsPresenter> {
  private final WordsModule module;
  private final Provider<WordsInputInteractor> inputInteractorProvider;
  private final Provider<WordsRouter> routerProvider;
  private final Provider<WordUpdateInteractor> wordUpdateInteractorProvider;
  private final Provider<WordCategoryUpdateWordsInteractor> wordCategoryUpdateInteractorProvider;

  /**
   * The module and the four providers are only stored here. No dependency is resolved until get()
   * runs, so the factory can be created before any of them is ready.
   */
  public WordsModule_ProvidePresenterFactory(WordsModule module, Provider<WordsInputInteractor> inputInteractorProvider, Provider<WordsRouter> routerProvider, Provider<WordUpdateInteractor> wordUpdateInteractorProvider, Provider<WordCategoryUpdateWordsInteractor> wordCategoryUpdateInteractorProvider) {
    this.module = module;
    this.inputInteractorProvider = inputInteractorProvider;
    this.routerProvider = routerProvider;
    this.wordUpdateInteractorProvider = wordUpdateInteractorProvider;
    this.wordCategoryUpdateInteractorProvider = wordCategoryUpdateInteractorProvider;
  }

  @Override
  public WordsPresenter get() {
    // The arguments follow the parameter order of providePresenter. A null presenter makes
    // checkNotNull throw a NullPointerException with the message below.
    return Preconditions.checkNotNull(
        module.providePresenter(inputInteractorProvider.get(), routerProvider.get(), wordUpdateInteractorProvider.get(), wordCategoryUpdateInteractorProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<WordsPresenter> create(WordsModule module, Provider<WordsInputInteractor> inputInteractorProvider, Provider<WordsRouter> routerProvider, Provider<WordUpdateInteractor> wordUpdateInteractorProvider, Provider<WordCategoryUpdateWordsInteractor> wordCategoryUpdateInteractorProvider) {
    return new WordsModule_ProvidePresenterFactory(module, inputInteractorProvider, routerProvider, wordUpdateInteractorProvider, wordCategoryUpdateInteractorProvider);
  }
}
