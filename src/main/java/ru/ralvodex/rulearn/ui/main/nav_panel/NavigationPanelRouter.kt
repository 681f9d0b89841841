/*
 * Navigation actions the panel presenter triggers from its menu handlers.
 */
package ru.ralvodex.rulearn.ui.main.nav_panel

interface NavigationPanelRouter {

    fun openWeb(webUrl: String)
    fun sendEmailToDevelopers()
    fun routeToLanguageChangeView()
    fun routeToAboutView()
}
