/*
 * Dagger module that provides a single LanguageProvider per application scope, built from the
 * injected Context and the settings session manager.
 */
package ru.ralvodex.rulearn

import android.content.Context

import dagger.Module
import dagger.Provides

import ru.ralvodex.rulearn.annotations.ApplicationScope
import ru.ralvodex.rulearn.session.SettingsSessionManager

@Module
class LanguageModule{
    @ApplicationScope
    @Provides
    fun provideLanguageProvider(context: Context, sessionManager: SettingsSessionManager) = LanguageProvider(context, sessionManager)
}
