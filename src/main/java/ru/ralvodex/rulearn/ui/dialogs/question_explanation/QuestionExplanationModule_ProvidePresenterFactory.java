/*
 * Produces a QuestionExplanationPresenter for Dagger by fetching a QuestionExplanationRouter from
 * its provider and passing it to the module's providePresenter. Each get() repeats both steps, so
 * whether the router or presenter is shared depends on the provider and module, not on this class.
 * A null presenter triggers a NullPointerException with the message shown.
 */
package ru.ralvodex.rulearn.ui.dialogs.question_explanation;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class QuestionExplanationModule_ProvidePresenterFactory implements Factory<QuestionExplanationPresenter> {
  private final QuestionExplanationModule module;
  private final Provider<QuestionExplanationRouter> routerProvider;

  public QuestionExplanationModule_ProvidePresenterFactory(
      QuestionExplanationModule module,
      Provider<QuestionExplanationRouter> routerProvider) {
    this.module = module;
    this.routerProvider = routerProvider;
  }

  @Override
  public QuestionExplanationPresenter get() {  
    return Preconditions.checkNotNull(
        module.providePresenter(routerProvider.get()),  
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<QuestionExplanationPresenter> create(
      QuestionExplanationModule module,
      Provider<QuestionExplanationRouter> routerProvider) {  
    return new QuestionExplanationModule_ProvidePresenterFactory(module, routerProvider);
  }
}
