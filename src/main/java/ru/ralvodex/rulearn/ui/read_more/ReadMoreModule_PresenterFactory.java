/*
 * Supplies ReadMorePresenter instances to Dagger through ReadMoreModule.presenter. The presenter
 * receives three interactors: one for quizzes, one for words and one for self-defined content.
 * Each comes from its own provider, and those providers can be the other ReadMoreModule factories
 * in this package. A null presenter is rejected.
 */
package ru.ralvodex.rulearn.ui.read_more;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ReadMoreModule_PresenterFactory implements Factory<ReadMorePresenter> {
  private final ReadMoreModule module;
  private final Provider<ReadMoreQuizInteractor> inputQuizInteractorProvider;
  private final Provider<ReadMoreWordInteractor> inputWordInteractorProvider;
  private final Provider<ReadMoreSelfDefinedInteractor> inputselfDefinedInteractorProvider;

  public ReadMoreModule_PresenterFactory(ReadMoreModule module, Provider<ReadMoreQuizInteractor> inputQuizInteractorProvider, Provider<ReadMoreWordInteractor> inputWordInteractorProvider, Provider<ReadMoreSelfDefinedInteractor> inputselfDefinedInteractorProvider) {
    this.module = module;
    this.inputQuizInteractorProvider = inputQuizInteractorProvider;
    this.inputWordInteractorProvider = inputWordInteractorProvider;
    this.inputselfDefinedInteractorProvider = inputselfDefinedInteractorProvider;
  }

  /**
   * All three interactors are requested on every call, even if the presenter ends up using only
   * one of them. If the module returns null, a NullPointerException is thrown with the message
   * below.
   */
  @Override public ReadMorePresenter get() {
    return Preconditions.checkNotNull(
        module.presenter(inputQuizInteractorProvider.get(), inputWordInteractorProvider.get(), inputselfDefinedInteractorProvider.get()), 
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<ReadMorePresenter> create(ReadMoreModule module, Provider<ReadMoreQuizInteractor> inputQuizInteractorProvider, Provider<ReadMoreWordInteractor> inputWordInteractorProvider, Provider<ReadMoreSelfDefinedInteractor> inputselfDefinedInteractorProvider) {  
    return new ReadMoreModule_PresenterFactory(module, inputQuizInteractorProvider, inputWordInteractorProvider, inputselfDefinedInteractorProvider);
  }
}
