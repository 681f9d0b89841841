/*
 * Builds the supported languages from three parallel resource arrays and picks the current one
 * from the saved setting or the device locale, falling back to a default. Changing the language
 * applies the locale to the context, saves the code in the settings manager and then emits on
 * languageChanges. Subscribers only see changes made after they subscribe.
 */
package ru.ralvodex.rulearn

import android.content.Context

import com.jakewharton.rxrelay.PublishRelay

import java.util.Locale

import ru.ralvodex.rulearn.session.SettingsSessionManager
import ru.ralvodex.rulearn.ui.util.getResourcesArray

import rx.Observable

/**
 * This class provide instrument to set application language.
 *
 * Different parts of the application can subscribe to languageChanges
 * to observe language change events.
 */

class LanguageProvider(
        private val context: Context,
        private val settingsManager: SettingsSessionManager
) {
    /**
     * A relay never completes or errors, so languageChanges stays open for the life of this
     * provider.
     */
    private val languageChangeRelay = PublishRelay.create<Unit>()
    val languageChanges: Observable<Unit> = languageChangeRelay

    private val supportLanguageCodes: Array<String> = context.resources.getStringArray(R.array.language_codes)
    private val supportLanguageNames: Array<String> = context.resources.getStringArray(R.array.language_names)
    private val supportLanguageFlags: IntArray = context.resources.getResourcesArray(R.array.language_flags)
    private val availableLanguages: List<Language>

    init {
        // Entry i pairs code i with name i and flag i, so both the name and flag arrays must be at
        // least as long as the code array, and each language's index here matches its index in
        // supportLanguageCodes.
        availableLanguages = supportLanguageCodes.mapIndexed { i, s ->
            Language(s, supportLanguageNames[i], supportLanguageFlags[i])
        }
    }

    fun getAvailableLanguages(): List<Language> {
        return availableLanguages
    }


    fun initLocale() {
        val langCode = getCurrentLanguage().langCode
        context.setLanguage(langCode)
    }

    fun getCurrentLanguage(): Language {
        var language: String? = null
        for (mLang in this.supportLanguageCodes) {
            // A saved code takes priority over the device locale, and an unsupported saved code is
            // not replaced by the device locale. For example, with a saved "de" and codes [en,
            // ru], the result is DEFAULT_LANGUAGE_CODE.
            val tmp: String = this.settingsManager.currentLanguageCode ?: Locale.getDefault().language
            if (mLang == tmp) {
                language = tmp
                break
            }
        }

        if (language == null) {
            language = DEFAULT_LANGUAGE_CODE
        }

        // This check ensures that first() below always finds a match, even when the fallback code
        // was used.
        if (!supportLanguageCodes.contains(DEFAULT_LANGUAGE_CODE)) {
            throw IllegalStateException("List with available langs should contain DEFAULT_LANGUAGE_CODE")
        } else {
            return this.availableLanguages.first { (langCode) -> langCode == language    }
        }
    }

    /**
     * The position indexes availableLanguages, and an out-of-range value throws before anything is
     * changed. The event fires last, so subscribers read the new language.
     */
    fun changeLanguage(position: Int) {
        val langCode = this.availableLanguages[position].langCode
        context.setLanguage(langCode)
        this.settingsManager.currentLanguageCode = langCode
        languageChangeRelay.call(Unit)
    }

    /**
     * This relies on supportLanguageCodes and availableLanguages sharing the same indexes.
     */
    fun changeLanguage(langCode: String) {
        val indexOf = supportLanguageCodes.indexOf(langCode)
        if (indexOf == -1) throw IllegalStateException("Selected incorrect language")
        changeLanguage(indexOf)
    }

}
