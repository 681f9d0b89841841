/*
 * Controller-scoped Dagger subcomponent that builds ReadMorePresenter from the bindings in
 * ReadMoreModule.
 */
package ru.ralvodex.rulearn.ui.read_more

import dagger.Subcomponent

import ru.ralvodex.rulearn.annotations.ControllerScope

@ControllerScope
@Subcomponent(modules = [ReadMoreModule::class])
interface ReadMoreComponent {
	fun presenter(): ReadMorePresenter
}
