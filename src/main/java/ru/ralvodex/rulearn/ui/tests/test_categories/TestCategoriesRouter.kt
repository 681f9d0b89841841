/*
 * Navigation calls that the presenter uses to open a child category list or the test screen.
 */
package ru.ralvodex.rulearn.ui.tests.test_categories

import ru.ralvodex.rulearn.ui.tests.test.TestController

interface TestCategoriesRouter {

    fun routeToChildCategoriesView(params: TestCategoriesController.Params)

    fun routeToTestView(params: TestController.Params)
}
