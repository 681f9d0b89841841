/*
 * Implements the router on a Conductor Controller, pushing each new screen onto that controller's
 * router with the horizontal transition helper.
 */
package ru.ralvodex.rulearn.ui.tests.test_categories

import com.bluelinelabs.conductor.Controller
import ru.ralvodex.rulearn.ui.tests.test.TestController
import ru.ralvodex.rulearn.ui.util.routeToControllerHorizontal

class TestCategoriesRouterImpl(private val controller: Controller) : TestCategoriesRouter {

    override fun routeToTestView(params: TestController.Params) {
        controller.router.routeToControllerHorizontal(TestController.create(params))
    }

    override fun routeToChildCategoriesView(params: TestCategoriesController.Params) {
        // Pushes another instance of the category screen for the child level.
        controller.router.routeToControllerHorizontal(TestCategoriesController.create(params))
    }

}
