/*
 * Navigation contract for the category screen, leading either into child categories or into a
 * quiz.
 */
package ru.ralvodex.rulearn.ui.quizzee.quiz_categories

import ru.ralvodex.rulearn.ui.quizzee.quiz.QuizController

interface QuizCategoriesRouter {
    fun routeToChildCategoriesView(params: QuizCategoriesController.Params)
    fun routeToQuizView(params: QuizController.Params)
}
