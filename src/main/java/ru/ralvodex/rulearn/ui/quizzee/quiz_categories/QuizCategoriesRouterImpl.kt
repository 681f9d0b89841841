/*
 * Navigates from the controller it was built with, using routeToControllerHorizontal on that
 * controller's router. It opens a new category controller for child categories or a quiz
 * controller for a leaf category.
 */
package ru.ralvodex.rulearn.ui.quizzee.quiz_categories

import com.bluelinelabs.conductor.Controller
import ru.ralvodex.rulearn.ui.quizzee.quiz.QuizController
import ru.ralvodex.rulearn.ui.util.routeToControllerHorizontal

class QuizCategoriesRouterImpl(private val controller: Controller) : QuizCategoriesRouter {

    override fun routeToQuizView(params: QuizController.Params) {
        controller.router.routeToControllerHorizontal(QuizController.create(params))
    }

    override fun routeToChildCategoriesView(params: QuizCategoriesController.Params) {
        controller.router.routeToControllerHorizontal(QuizCategoriesController.create(params))
    }
}
