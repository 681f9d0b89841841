/*
 * Presentation model holding the category list that the interactor emits for the screen.
 */
package ru.ralvodex.rulearn.ui.tests.test_categories

import ru.ralvodex.rulearn.database.models.TestCategoryFullInfoModel

data class TestCategoriesPM(
        val categories: List<TestCategoryFullInfoModel>
)
