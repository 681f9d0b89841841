/*
 * Exposes the module's CardCategoriesRouter through Dagger's Factory interface and needs no other
 * dependencies. Each get() calls provideRouter again, and a null result is rejected with a
 * NullPointerException.
 */
package ru.ralvodex.rulearn.ui.cards.card_categories;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class CardCategoriesModule_ProvideRouterFactory implements Factory<CardCategoriesRouter> {
  private final CardCategoriesModule module;

  public CardCategoriesModule_ProvideRouterFactory(CardCategoriesModule module) {
    this.module = module;
  }

  @Override
  public CardCategoriesRouter get() {  
    return Preconditions.checkNotNull(
        module.provideRouter(),  
        "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Same as calling the constructor; no instance is reused between calls.
   */
  public static Factory<CardCategoriesRouter> create(CardCategoriesModule module) {  
    return new CardCategoriesModule_ProvideRouterFactory(module);
  }
}
