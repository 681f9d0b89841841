/*
 * Supplies the all-words router by calling the module's argument-free provideAllWordsRouter on
 * every get(). Preconditions turns a null return into a NullPointerException, and create only
 * wraps the module.
 */
package ru.ralvodex.rulearn.ui.words.all_words;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class AllWordsModule_ProvideAllWordsRouterFactory implements Factory<AllWordsRouter> {
  private final AllWordsModule module;

  public AllWordsModule_ProvideAllWordsRouterFactory(AllWordsModule module) {
    this.module = module;
  }

  @Override public AllWordsRouter get() {
    return Preconditions.checkNotNull(module.provideAllWordsRouter(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<AllWordsRouter> create(AllWordsModule module) {
    return new AllWordsModule_ProvideAllWordsRouterFactory(module);
  }
}
