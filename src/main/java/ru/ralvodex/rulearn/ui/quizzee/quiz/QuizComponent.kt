/*
 * Dagger subcomponent in controller scope, built from QuizModule, that hands out the quiz
 * presenter.
 */
package ru.ralvodex.rulearn.ui.quizzee.quiz

import dagger.Subcomponent
import ru.ralvodex.rulearn.annotations.ControllerScope

@ControllerScope
@Subcomponent(modules = arrayOf(QuizModule::class))
interface QuizComponent {
    fun presenter() : QuizPresenter
}
