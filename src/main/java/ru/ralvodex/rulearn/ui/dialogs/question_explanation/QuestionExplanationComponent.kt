/*
 * Dagger subcomponent that builds a controller-scoped QuestionExplanationPresenter from a
 * QuestionExplanationModule bound to one controller.
 */
package ru.ralvodex.rulearn.ui.dialogs.question_explanation

import dagger.Subcomponent

import ru.ralvodex.rulearn.annotations.ControllerScope

@Subcomponent(modules = arrayOf(QuestionExplanationModule::class))
@ControllerScope
interface QuestionExplanationComponent {
    fun presenter(): QuestionExplanationPresenter
}
