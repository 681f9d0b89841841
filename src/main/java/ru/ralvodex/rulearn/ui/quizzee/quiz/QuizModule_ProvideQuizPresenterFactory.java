/*
 * Supplies a QuizPresenter from the quiz router, the quiz input interactor and the quiz update
 * interactor, passed in that order to QuizModule.provideQuizPresenter. The factory only stores the
 * module and the three providers; all resolution happens in get().
 */
package ru.ralvodex.rulearn.ui.quizzee.quiz;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class QuizModule_ProvideQuizPresenterFactory implements Factory<QuizPresenter> {
  private final QuizModule module;

  private final Provider<QuizRouter> routerProvider;

  private final Provider<QuizInputInteractor> quizInputInteractorProvider;

  private final Provider<QuizUpdateInteractor> quizUpdateInteractorProvider;

  public QuizModule_ProvideQuizPresenterFactory(
      QuizModule module,
      Provider<QuizRouter> routerProvider,
      Provider<QuizInputInteractor> quizInputInteractorProvider,
      Provider<QuizUpdateInteractor> quizUpdateInteractorProvider) {
    this.module = module;
    this.routerProvider = routerProvider;
    this.quizInputInteractorProvider = quizInputInteractorProvider;
    this.quizUpdateInteractorProvider = quizUpdateInteractorProvider;
  }

  @Override
  public QuizPresenter get() {  
    // Router, input interactor and update interactor are fetched in that order on each call, so
    // every presenter built triggers one get() on each provider. A null presenter throws with the
    // message below.
    return Preconditions.checkNotNull(
        module.provideQuizPresenter(
            routerProvider.get(),
            quizInputInteractorProvider.get(),
            quizUpdateInteractorProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * create forwards to the constructor with the same argument order.
   */
  public static Factory<QuizPresenter> create(
      QuizModule module,
      Provider<QuizRouter> routerProvider,
      Provider<QuizInputInteractor> quizInputInteractorProvider,
      Provider<QuizUpdateInteractor> quizUpdateInteractorProvider) {  
    return new QuizModule_ProvideQuizPresenterFactory(
        module, routerProvider, quizInputInteractorProvider, quizUpdateInteractorProvider);
  }
}
