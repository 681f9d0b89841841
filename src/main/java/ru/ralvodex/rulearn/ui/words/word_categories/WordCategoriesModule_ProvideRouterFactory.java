/*
 * Supplies the word-categories router from the module's argument-free provideRouter on every
 * get(), turning a null return into a NullPointerException through Preconditions. The constructor
 * and create only keep the module reference.
 */
package ru.ralvodex.rulearn.ui.words.word_categories;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class WordCategoriesModule_ProvideRouterFactory implements Factory<WordCategoriesRouter> {
  private final WordCategoriesModule module;

  public WordCategoriesModule_ProvideRouterFactory(WordCategoriesModule module) {
    this.module = module;
  }

  @Override public WordCategoriesRouter get() {
    return Preconditions.checkNotNull(module.provideRouter(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<WordCategoriesRouter> create(WordCategoriesModule module) {
    return new WordCategoriesModule_ProvideRouterFactory(module);
  }
}
