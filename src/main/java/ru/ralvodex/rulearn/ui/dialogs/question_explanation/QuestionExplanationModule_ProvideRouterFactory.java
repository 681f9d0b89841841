/*
 * Supplies the module's QuestionExplanationRouter through Dagger's Factory interface and needs no
 * other dependencies. Each get() calls provideRouter anew, and checkNotNull turns a null result
 * into a NullPointerException.
 */
package ru.ralvodex.rulearn.ui.dialogs.question_explanation;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class QuestionExplanationModule_ProvideRouterFactory implements Factory<QuestionExplanationRouter> {
  private final QuestionExplanationModule module;

  public QuestionExplanationModule_ProvideRouterFactory(QuestionExplanationModule module) {
    this.module = module;
  }

  @Override
  public QuestionExplanationRouter get() {  
    return Preconditions.checkNotNull(
        module.provideRouter(),  
        "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Equivalent to the constructor; a new factory is created on every call.
   */
  public static Factory<QuestionExplanationRouter> create(QuestionExplanationModule module) {  
    return new QuestionExplanationModule_ProvideRouterFactory(module);
  }
}
