/*
 * Callback the explanation router invokes on the target controller after popping the dialog.
 */
package ru.ralvodex.rulearn.ui.dialogs.question_explanation

interface QuestionExplanationTarget {
    fun onQuestionExplanationCanceled()
}
