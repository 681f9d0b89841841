/*
 * Dagger factory that supplies a CardInputInteractor by calling CardModule.provideInputInteractor.
 * It keeps the module and two providers, and calls those providers only inside get(). Each get()
 * therefore asks for a scheduler and a conductor again and invokes the module method again.
 */
package ru.ralvodex.rulearn.ui.cards.card;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import ru.ralvodex.rulearn.database.conductors.CardRepositoriesConductor;
import ru.ralvodex.rulearn.ui.base.AppTaskScheduler;

public final class CardModule_ProvideInputInteractorFactory
    implements Factory<CardInputInteractor> {
  private final CardModule module;

  private final Provider<AppTaskScheduler> schedulerProvider;

  private final Provider<CardRepositoriesConductor> conductorProvider;

  public CardModule_ProvideInputInteractorFactory(
      CardModule module,
      Provider<AppTaskScheduler> schedulerProvider,
      Provider<CardRepositoriesConductor> conductorProvider) {
    this.module = module;
    this.schedulerProvider = schedulerProvider;
    this.conductorProvider = conductorProvider;
  }

  @Override
  public CardInputInteractor get() {
    // The scheduler is fetched before the conductor, matching the module method's parameter order.
    // If the module returns null, checkNotNull throws a NullPointerException with this message
    // instead of handing null to the caller.
    return Preconditions.checkNotNull(
        module.provideInputInteractor(schedulerProvider.get(), conductorProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * The static factory does the same as the constructor and lets callers build the factory without
   * naming the class's constructor.
   */
  public static Factory<CardInputInteractor> create(
      CardModule module,
      Provider<AppTaskScheduler> schedulerProvider,
      Provider<CardRepositoriesConductor> conductorProvider) {
    return new CardModule_ProvideInputInteractorFactory(module, schedulerProvider, conductorProvider);
  }
}
