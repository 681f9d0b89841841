/*
 * View contract for the quiz categories screen, receiving QuizCategoriesPM content through
 * ElceView.
 */
package ru.ralvodex.rulearn.ui.quizzee.quiz_categories

import ru.ralvodex.rulearn.ui.base.ElceView

interface QuizCategoriesView : ElceView<QuizCategoriesPM>
