/*
 * Dagger factory that supplies a QuestionResultsPresenter by calling
 * QuestionResultsModule.providePresenter with a router taken from the injected provider.
 */
package ru.ralvodex.rulearn.ui.dialogs.question_results;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class QuestionResultsModule_ProvidePresenterFactory implements Factory<QuestionResultsPresenter> {
  private final QuestionResultsModule module;

  private final Provider<QuestionResultsRouter> routerProvider;

  public QuestionResultsModule_ProvidePresenterFactory(QuestionResultsModule module, Provider<QuestionResultsRouter> routerProvider) {
    this.module = module;
    this.routerProvider = routerProvider;
  }

  @Override
  public QuestionResultsPresenter get() {
    // A router is fetched on every call and nothing is cached here. A null from the module throws
    // NullPointerException with the given message.
    return Preconditions.checkNotNull(module.providePresenter(routerProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<QuestionResultsPresenter> create(QuestionResultsModule module, Provider<QuestionResultsRouter> routerProvider) {
    return new QuestionResultsModule_ProvidePresenterFactory(module, routerProvider);
  }
}
