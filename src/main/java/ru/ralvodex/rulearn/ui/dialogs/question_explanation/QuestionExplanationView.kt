/*
 * Declares no members of its own; its display methods come from ElceView, typed to
 * QuestionExplanationPM.
 */
package ru.ralvodex.rulearn.ui.dialogs.question_explanation

import ru.ralvodex.rulearn.ui.base.ElceView

interface QuestionExplanationView : ElceView<QuestionExplanationPM>
