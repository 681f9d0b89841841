/*
 * View for the category screen, with its content typed as TestCategoriesPM.
 */
package ru.ralvodex.rulearn.ui.tests.test_categories

import ru.ralvodex.rulearn.ui.base.ElceView

interface TestCategoriesView : ElceView<TestCategoriesPM>
