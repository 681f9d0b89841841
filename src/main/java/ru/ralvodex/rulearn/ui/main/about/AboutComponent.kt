/*
 * Controller-scoped Dagger subcomponent that builds the about presenter from AboutModule.
 */
package ru.ralvodex.rulearn.ui.main.about

import dagger.Subcomponent
import ru.ralvodex.rulearn.annotations.ControllerScope

@Subcomponent(modules = arrayOf(AboutModule::class))
@ControllerScope
interface AboutComponent {
    fun presenter(): AboutPresenter
}
