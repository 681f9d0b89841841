/*
 * Dagger subcomponent, scoped per controller, that builds a TestPresenter from TestModule
 * bindings.
 */
package ru.ralvodex.rulearn.ui.tests.test

import dagger.Subcomponent
import ru.ralvodex.rulearn.annotations.ControllerScope

@Subcomponent(modules = [
    TestModule::class]
)
@ControllerScope
interface TestComponent {
    fun testPresenter(): TestPresenter
}
