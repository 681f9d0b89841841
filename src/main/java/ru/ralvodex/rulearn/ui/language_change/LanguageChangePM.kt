/*
 * Immutable snapshot the screen renders: the selected language plus every selectable one.
 */
package ru.ralvodex.rulearn.ui.language_change

import ru.ralvodex.rulearn.Language

data class LanguageChangePM(
        val currentLanguage: Language,
        val availableLanguages: List<Language>
)
