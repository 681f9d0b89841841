/*
 * Dialog view whose content and state-switching methods come from ElceView, typed to
 * QuestionResultsPM.
 */
package ru.ralvodex.rulearn.ui.dialogs.question_results

import ru.ralvodex.rulearn.ui.base.ElceView

interface QuestionResultsView : ElceView<QuestionResultsPM>
