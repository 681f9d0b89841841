/*
 * The language change screen's view, typed to LanguageChangePM content.
 */
package ru.ralvodex.rulearn.ui.language_change

import ru.ralvodex.rulearn.ui.base.ElceView

interface LanguageChangeView : ElceView<LanguageChangePM>
