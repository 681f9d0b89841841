/*
 * Supplies a QuizRouter from QuizModule.provideQuizRouter, which takes no dependencies.
 */
package ru.ralvodex.rulearn.ui.quizzee.quiz;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class QuizModule_ProvideQuizRouterFactory implements Factory<QuizRouter> {
  private final QuizModule module;

  public QuizModule_ProvideQuizRouterFactory(QuizModule module) {
    this.module = module;
  }

  @Override
  public QuizRouter get() {  
    // Every get() calls the module again, and a null router throws a NullPointerException with
    // this message.
    return Preconditions.checkNotNull(
        module.provideQuizRouter(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<QuizRouter> create(QuizModule module) {  
    return new QuizModule_ProvideQuizRouterFactory(module);
  }
}
