/*
 * Dagger subcomponent, scoped per controller, that builds AllWordsPresenter from AllWordsModule.
 */
package ru.ralvodex.rulearn.ui.words.all_words

import dagger.Subcomponent
import ru.ralvodex.rulearn.annotations.ControllerScope

@ControllerScope
@Subcomponent(modules = [AllWordsModule::class])
interface AllWordsComponent {

    fun presenter(): AllWordsPresenter
}
