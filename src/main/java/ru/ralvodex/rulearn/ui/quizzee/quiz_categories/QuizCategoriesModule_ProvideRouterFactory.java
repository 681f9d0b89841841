/*
 * Supplies the QuizCategoriesRouter from QuizCategoriesModule.provideRouter, which takes no
 * dependencies.
 */
package ru.ralvodex.rulearn.ui.quizzee.quiz_categories;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class QuizCategoriesModule_ProvideRouterFactory implements Factory<QuizCategoriesRouter> {
  private final QuizCategoriesModule module;

  public QuizCategoriesModule_ProvideRouterFactory(QuizCategoriesModule module) {
    this.module = module;
  }

  @Override public QuizCategoriesRouter get() {
    // The module is called on every get(), and a null router throws a NullPointerException.
    return Preconditions.checkNotNull(module.provideRouter(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<QuizCategoriesRouter> create(QuizCategoriesModule module) {  
    return new QuizCategoriesModule_ProvideRouterFactory(module);
  }
}
