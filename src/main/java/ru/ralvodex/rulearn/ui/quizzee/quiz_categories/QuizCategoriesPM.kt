/*
 * Result of one categories load; an empty list makes the presenter show its empty state.
 */
package ru.ralvodex.rulearn.ui.quizzee.quiz_categories

import ru.ralvodex.rulearn.database.models.QuizCategoryFullInfoModel

data class QuizCategoriesPM(val categories: List<QuizCategoryFullInfoModel>)
