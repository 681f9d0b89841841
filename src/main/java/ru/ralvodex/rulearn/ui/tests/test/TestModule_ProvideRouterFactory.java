/*
 * Hands out the TestRouter from TestModule.provideRouter, calling that method again on every get()
 * and rejecting a null result with a NullPointerException.
 */
package ru.ralvodex.rulearn.ui.tests.test;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class TestModule_ProvideRouterFactory implements Factory<TestRouter> {
  private final TestModule module;

  public TestModule_ProvideRouterFactory(TestModule module) {
    this.module = module;
  }

  @Override
  public TestRouter get() {
    return Preconditions.checkNotNull(
        module.provideRouter(), "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Same as calling the constructor.
   */
  public static Factory<TestRouter> create(TestModule module) {
    return new TestModule_ProvideRouterFactory(module);
  }
}
