/*
 * Wraps one row of the category-with-counts query: a category, its optional progress row, and the
 * counts of all and of passed child categories. The pass and exam flags are derived from these.
 */
package ru.ralvodex.rulearn.database.models

import kotlin.text.compareTo

class TestCategoryFullInfoModel(private val category: TestCategoryModel,
                                private val progress: TestCategoryProgressModel?,
                                private val allChildCategoriesCount: Long,
                                private val passedChildCategoriesCount: Long)
    : TestCategoryDbModel.Select_all_with_countModel<TestCategoryModel, TestCategoryProgressModel>
{
    /**
     * Matches "exam" in any letter case, so "Exam" gives true.
     */
    val isExam: Boolean = category.name().compareTo("exam", ignoreCase = true) == 0

    fun isCategoryFullyPassed(): Boolean {
        return (progress != null && progress.isCategoryPassed) || hasPassedCategories
    }

    val hasChildCategories: Boolean
        get() = allChildCategoriesCount != 0L

    /**
     * Requires every child to be passed and at least one child, so 0 of 0 gives false and 3 of 3
     * gives true.
     */
    val hasPassedCategories: Boolean
        get() = allChildCategoriesCount == passedChildCategoriesCount && passedChildCategoriesCount > 0

    override fun category(): TestCategoryModel = category

    override fun test_category_progress(): TestCategoryProgressModel? = progress

    override fun allChildCategoriesCount(): Long = allChildCategoriesCount

    override fun passedChildCategoriesCount(): Long = passedChildCategoriesCount
}
