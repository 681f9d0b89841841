/*
 * Supplies a WordsRouter by calling WordsModule.provideRouter on each get(), with no other
 * dependencies. A null return is rejected by checkNotNull with a NullPointerException.
 */
package ru.ralvodex.rulearn.ui.words.words;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class WordsModule_ProvideRouterFactory implements Factory<WordsRouter> {
  private final WordsModule module;

  public WordsModule_ProvideRouterFactory(WordsModule module) {
    this.module = module;
  }

  @Override
  public WordsRouter get() {
    return Preconditions.checkNotNull(
        module.provideRouter(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<WordsRouter> create(WordsModule module) {
    return new WordsModule_ProvideRouterFactory(module);
  }
}
