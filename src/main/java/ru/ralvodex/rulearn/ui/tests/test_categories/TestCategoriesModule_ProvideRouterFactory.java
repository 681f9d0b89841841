/*
 * Hands out the TestCategoriesRouter built by TestCategoriesModule.provideRouter, invoking that
 * method on each get() with no other dependencies.
 */
package ru.ralvodex.rulearn.ui.tests.test_categories;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class TestCategoriesModule_ProvideRouterFactory
    implements Factory<TestCategoriesRouter> {
  private final TestCategoriesModule module;

  public TestCategoriesModule_ProvideRouterFactory(TestCategoriesModule module) {
    this.module = module;
  }

  @Override
  public TestCategoriesRouter get() {
    // A null router fails fast with a NullPointerException and this message.
    return Preconditions.checkNotNull(
        module.provideRouter(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<TestCategoriesRouter> create(TestCategoriesModule module) {
    return new TestCategoriesModule_ProvideRouterFactory(module);
  }
}
