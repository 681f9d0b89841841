/*
 * Navigation contract the presenter uses to dismiss the results dialog.
 */
package ru.ralvodex.rulearn.ui.dialogs.question_results

interface QuestionResultsRouter {
  fun close()
}
