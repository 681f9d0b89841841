/*
 * Quiz screen view: the generic ElceView contract specialised to QuestionPM content.
 */
package ru.ralvodex.rulearn.ui.quizzee.quiz

import ru.ralvodex.rulearn.ui.base.ElceView
import ru.ralvodex.rulearn.ui.base.delegates.QuestionPM

interface QuizView : ElceView<QuestionPM>
