package ru.ralvodex.rulearn.ui.words.word_categories

import dagger.Subcomponent
import ru.ralvodex.rulearn.annotations.ControllerScope

@ControllerScope
@Subcomponent(modules = [WordCategoriesModule::class])
interface WordCategoriesComponent {
    /**
     * Gives the presenter built from WordCategoriesModule bindings, scoped to the controller.
     */
    fun wordPresenter(): WordCategoriesPresenter
}
