/*
 * Dagger subcomponent, scoped with ControllerScope and built from TestCategoriesModule, that
 * supplies the TestCategoriesPresenter.
 */
package ru.ralvodex.rulearn.ui.tests.test_categories

import dagger.Subcomponent
import ru.ralvodex.rulearn.annotations.ControllerScope

@ControllerScope
@Subcomponent(
    modules = arrayOf(
        TestCategoriesModule::class
    )
)
interface TestCategoriesComponent {
    fun presenter(): TestCategoriesPresenter
}
