/*
 * Dagger subcomponent, scoped to one controller, that supplies the words screen's WordsPresenter
 * from WordsModule.
 */
package ru.ralvodex.rulearn.ui.words.words

import dagger.Subcomponent

import ru.ralvodex.rulearn.annotations.ControllerScope

@Subcomponent(modules = [WordsModule::class])
@ControllerScope
interface WordsComponent {
    fun presenter(): WordsPresenter
}
