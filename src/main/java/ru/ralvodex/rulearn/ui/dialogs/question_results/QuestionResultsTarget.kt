/*
 * Callback that the dialog's target controller implements to learn that the dialog was canceled.
 */
package ru.ralvodex.rulearn.ui.dialogs.question_results

interface QuestionResultsTarget {
  fun onQuestionResultsCanceled()
}
