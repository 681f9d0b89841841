/*
 * Dagger subcomponent, controller-scoped, that provides MainPresenter from MainModule.
 */
package ru.ralvodex.rulearn.ui.main

import dagger.Subcomponent
import ru.ralvodex.rulearn.annotations.ControllerScope

@ControllerScope
@Subcomponent(modules = [MainModule::class])
interface MainComponent {
    fun presenter(): MainPresenter
}
