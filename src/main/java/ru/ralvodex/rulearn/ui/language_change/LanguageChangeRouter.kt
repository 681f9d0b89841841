/*
 * Exits the language change screen, either to the main screen or back.
 */
package ru.ralvodex.rulearn.ui.language_change

interface LanguageChangeRouter {

  fun routeToMainView()

  fun close()
}
