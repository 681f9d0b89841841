/*
 * Dagger subcomponent in controller scope that builds NavPanelPresenter from
 * NavigationPanelModule.
 */
package ru.ralvodex.rulearn.ui.main.nav_panel

import dagger.Subcomponent
import ru.ralvodex.rulearn.annotations.ControllerScope

@ControllerScope
@Subcomponent(modules = arrayOf(NavigationPanelModule::class))
interface NavPanelComponent {
    fun presenter(): NavPanelPresenter
}
