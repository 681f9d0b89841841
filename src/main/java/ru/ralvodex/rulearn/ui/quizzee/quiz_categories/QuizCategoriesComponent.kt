/*
 * Dagger subcomponent with controller scope that builds the quiz categories presenter from
 * QuizCategoriesModule.
 */
package ru.ralvodex.rulearn.ui.quizzee.quiz_categories

import dagger.Subcomponent
import ru.ralvodex.rulearn.annotations.ControllerScope

@Subcomponent(modules = [QuizCategoriesModule::class])
@ControllerScope
interface QuizCategoriesComponent {
  fun presenter(): QuizCategoriesPresenter
}
