/*
 * Chooses the default language code by build flavor and switches languages. setLanguage replaces
 * both the JVM default Locale and the context's resource configuration, so later resource lookups
 * use the new language.
 */
@file:JvmName("LanguageProviderKt")

package ru.ralvodex.rulearn

import android.content.Context

import java.util.Locale

internal val DEFAULT_LANGUAGE_CODE: String = if (BuildConfig.ENG_FLAVOR) "en" else "ru"

private fun changeDefaultLocale(langCode: String): Locale {
    val myLocale = Locale(langCode)
    Locale.setDefault(myLocale)
    return myLocale
}

internal fun Context.setLanguage(langCode: String) {
    val resources = this.resources
    val conf = resources.configuration
    conf.locale = changeDefaultLocale(langCode)
    this.resources.updateConfiguration(conf, resources.displayMetrics)
}
