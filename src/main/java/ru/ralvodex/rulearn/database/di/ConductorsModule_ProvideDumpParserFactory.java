/*
 * Builds the JsonDumpExtractor that all four conductor factories take, passing a Moshi, an Android
 * Context and a LanguageProvider to ConductorsModule.provideDumpParser. The constructor only
 * records the providers, and they are asked for values on each get call in the order Moshi,
 * Context, LanguageProvider.
 */
package ru.ralvodex.rulearn.database.di;

import android.content.Context;

import com.squareup.moshi.Moshi;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import ru.ralvodex.rulearn.LanguageProvider;
import ru.ralvodex.rulearn.database.JsonDumpExtractor;

public final class ConductorsModule_ProvideDumpParserFactory implements Factory<JsonDumpExtractor> {
  private final ConductorsModule module;

  private final Provider<Moshi> moshiProvider;

  private final Provider<Context> contextProvider;

  private final Provider<LanguageProvider> languageProvider;

  public ConductorsModule_ProvideDumpParserFactory(ConductorsModule module,
      Provider<Moshi> moshiProvider,
      Provider<Context> contextProvider,
      Provider<LanguageProvider> languageProvider) {
    this.module = module;
    this.moshiProvider = moshiProvider;
    this.contextProvider = contextProvider;
    this.languageProvider = languageProvider;
  }

  @Override
  public JsonDumpExtractor get() {
    // Each call runs provideDumpParser again, so whether callers share one extractor depends on
    // the module or on how this factory is wrapped, not on this class; a null return ends in a
    // NullPointerException.
    return Preconditions.checkNotNull(
        module.provideDumpParser(
            moshiProvider.get(),
            contextProvider.get(),
            languageProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<JsonDumpExtractor> create(ConductorsModule module,
      Provider<Moshi> moshiProvider,
      Provider<Context> contextProvider,
      Provider<LanguageProvider> languageProvider) {
    return new ConductorsModule_ProvideDumpParserFactory(
        module, moshiProvider, contextProvider, languageProvider);
  }
}
