/*
 * Immutable panel model holding only the notification flag, replaced through copy.
 */
package ru.ralvodex.rulearn.ui.main.nav_panel

data class NavigationPanelPM(
    val isNotificationsEnabled: Boolean
)
