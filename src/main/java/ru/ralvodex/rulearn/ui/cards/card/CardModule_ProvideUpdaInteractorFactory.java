/*
 * Dagger factory for CardUpdateInteractor. On each get() it pulls a scheduler and a conductor from
 * the stored providers and passes them to CardModule.provideUpdaInteractor. Its dependency set
 * matches the input-interactor factory, but it calls a different module method and returns a
 * different type.
 */
package ru.ralvodex.rulearn.ui.cards.card;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import ru.ralvodex.rulearn.database.conductors.CardRepositoriesConductor;
import ru.ralvodex.rulearn.ui.base.AppTaskScheduler;

public final class CardModule_ProvideUpdaInteractorFactory
    implements Factory<CardUpdateInteractor> {
  private final CardModule module;

  private final Provider<AppTaskScheduler> schedulerProvider;

  private final Provider<CardRepositoriesConductor> conductorProvider;

  public CardModule_ProvideUpdaInteractorFactory(
      CardModule module,
      Provider<AppTaskScheduler> schedulerProvider,
      Provider<CardRepositoriesConductor> conductorProvider) {
    this.module = module;
    this.schedulerProvider = schedulerProvider;
    this.conductorProvider = conductorProvider;
  }

  @Override
  public CardUpdateInteractor get() {
    // If the module method returns null, checkNotNull raises a NullPointerException with this
    // message, so callers never receive null.
    return Preconditions.checkNotNull(
        module.provideUpdaInteractor(schedulerProvider.get(), conductorProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Builds the same object as the constructor and takes the same arguments.
   */
  public static Factory<CardUpdateInteractor> create(
      CardModule module,
      Provider<AppTaskScheduler> schedulerProvider,
      Provider<CardRepositoriesConductor> conductorProvider) {
    return new CardModule_ProvideUpdaInteractorFactory(module, schedulerProvider, conductorProvider);
  }
}
