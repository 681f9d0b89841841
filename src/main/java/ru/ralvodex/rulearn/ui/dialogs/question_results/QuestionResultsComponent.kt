/*
 * Dagger subcomponent in controller scope that builds the question results presenter from
 * QuestionResultsModule's bindings.
 */
package ru.ralvodex.rulearn.ui.dialogs.question_results

import dagger.Subcomponent

import ru.ralvodex.rulearn.annotations.ControllerScope

@ControllerScope
@Subcomponent(modules = arrayOf(QuestionResultsModule::class))
interface QuestionResultsComponent {
    fun presenter(): QuestionResultsPresenter
}
