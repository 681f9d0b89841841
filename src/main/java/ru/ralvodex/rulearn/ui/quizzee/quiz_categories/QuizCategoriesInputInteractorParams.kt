/*
 * Input for one categories load: the two refresh flags and the parent category id.
 */
package ru.ralvodex.rulearn.ui.quizzee.quiz_categories

data class QuizCategoriesInputInteractorParams(
    val languageChanged: Boolean,
    val dbUpdated: Boolean,
    val parentCategoryId: Int?
)
