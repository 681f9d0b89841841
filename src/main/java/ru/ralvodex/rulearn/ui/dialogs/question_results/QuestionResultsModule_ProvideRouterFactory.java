/*
 * Dagger factory that supplies the QuestionResultsRouter from QuestionResultsModule.provideRouter
 * and needs no other dependencies.
 */
package ru.ralvodex.rulearn.ui.dialogs.question_results;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class QuestionResultsModule_ProvideRouterFactory implements Factory<QuestionResultsRouter> {
  private final QuestionResultsModule module;

  public QuestionResultsModule_ProvideRouterFactory(QuestionResultsModule module) {
    this.module = module;
  }

  @Override
  public QuestionResultsRouter get() {
    // Calls the module again on each get(). A null result throws NullPointerException instead of
    // being injected.
    return Preconditions.checkNotNull(module.provideRouter(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<QuestionResultsRouter> create(QuestionResultsModule module) {
    return new QuestionResultsModule_ProvideRouterFactory(module);
  }
}
