/*
 * Dagger subcomponent, scoped per controller, that builds the language picker's presenter from
 * LanguageChangeModule.
 */
package ru.ralvodex.rulearn.ui.language_change

import dagger.Subcomponent
import ru.ralvodex.rulearn.annotations.ControllerScope

@Subcomponent(
        modules = [LanguageChangeModule::class]
)
@ControllerScope
interface LanguageChangeComponent {
    fun presenter(): LanguageChangePresenter
}
