/*
 * Dagger factory that returns CardModule.provideRouter() on each get(). The module method takes no
 * dependencies, and a null result is rejected with a NullPointerException.
 */
package ru.ralvodex.rulearn.ui.cards.card;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class CardModule_ProvideRouterFactory implements Factory<CardRouter> {
  private final CardModule module;

  public CardModule_ProvideRouterFactory(CardModule module) {
    this.module = module;
  }

  @Override
  public CardRouter get() {
    return Preconditions.checkNotNull(
        module.provideRouter(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<CardRouter> create(CardModule module) {
    return new CardModule_ProvideRouterFactory(module);
  }
}
