/*
 * Creates LanguageChangesInteractor instances by fetching a LanguageProvider and an
 * AppTaskScheduler when get is called and passing them to the module's
 * provideLanguageChangesInteractor.
 */
package ru.ralvodex.rulearn.interactors;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import ru.ralvodex.rulearn.LanguageProvider;
import ru.ralvodex.rulearn.ui.base.AppTaskScheduler;

public final class InteractorsModule_ProvideLanguageChangesInteractorFactory
    implements Factory<LanguageChangesInteractor> {
  private final InteractorsModule module;

  private final Provider<LanguageProvider> languageProvider;

  private final Provider<AppTaskScheduler> taskSchedulerProvider;

  /**
   * Unlike the other interactor factories in this package, the language provider comes before the
   * scheduler, matching the order passed to the module method.
   */
  public InteractorsModule_ProvideLanguageChangesInteractorFactory(
      InteractorsModule module,
      Provider<LanguageProvider> languageProvider,
      Provider<AppTaskScheduler> taskSchedulerProvider) {
    this.module = module;
    this.languageProvider = languageProvider;
    this.taskSchedulerProvider = taskSchedulerProvider;
  }

  @Override
  public LanguageChangesInteractor get() {
    // Builds a new result on every call with no caching; a null from the module triggers a
    // NullPointerException with the message below.
    return Preconditions.checkNotNull(
        module.provideLanguageChangesInteractor(
            languageProvider.get(), taskSchedulerProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<LanguageChangesInteractor> create(
      InteractorsModule module,
      Provider<LanguageProvider> languageProvider,
      Provider<AppTaskScheduler> taskSchedulerProvider) {
    return new InteractorsModule_ProvideLanguageChangesInteractorFactory(
        module, languageProvider, taskSchedulerProvider);
  }
}
