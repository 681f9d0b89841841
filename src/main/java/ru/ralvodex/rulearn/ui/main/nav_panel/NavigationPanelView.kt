/*
 * Navigation panel view with no methods of its own, typed by NavigationPanelPM through ElceView.
 */
package ru.ralvodex.rulearn.ui.main.nav_panel

import ru.ralvodex.rulearn.ui.base.ElceView

interface NavigationPanelView : ElceView<NavigationPanelPM>
