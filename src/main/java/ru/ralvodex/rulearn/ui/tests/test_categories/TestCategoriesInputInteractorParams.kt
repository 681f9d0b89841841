/*
 * Inputs that decide whether the interactor fetches remote updates and which parent's categories
 * it reads.
 */
package ru.ralvodex.rulearn.ui.tests.test_categories

data class TestCategoriesInputInteractorParams(
        val languageChanged: Boolean,
        val dbUpdated: Boolean,
        val parentCategoryId: Int?
)
