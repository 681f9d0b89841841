/*
 * Combines a category with its optional progress row and the counts of all and passed child
 * categories. The derived flags decide whether the category has children and whether it counts as
 * fully passed.
 */
package ru.ralvodex.rulearn.database.models

class QuizCategoryFullInfoModel(
    private val category: QuizCategoryModel,
    private val progress: QuizCategoryProgressModel?,
    private val allChildCategoriesCount: Long,
    private val passedChildCategoriesCount: Long
) : QuizCategoryDbModel.Select_all_with_countModel<QuizCategoryModel, QuizCategoryProgressModel> {

    /**
     * Zero children means the category has no child categories.
     */
    val hasChildCategories: Boolean
        get() = allChildCategoriesCount != 0L

    /**
     * && binds tighter than ||. So this is true when the stored progress is marked passed, or when
     * every child is passed. With null progress and 3 of 3 children passed, the result is true.
     */
    val isCategoryFullyPassed: Boolean
        get() = progress != null && progress.isCategoryPassed() || hasPassedCategories

    /**
     * The passed count must be above zero, so 0 of 0 children gives false rather than a vacuous
     * true.
     */
    val hasPassedCategories: Boolean
        get() = allChildCategoriesCount == passedChildCategoriesCount && passedChildCategoriesCount > 0

    override fun category(): QuizCategoryModel {
        return category
    }

    override fun quiz_category_progress(): QuizCategoryProgressModel? {
        return progress
    }

    override fun allChildCategoriesCount(): Long {
        return allChildCategoriesCount
    }

    override fun passedChildCategoriesCount(): Long {
        return passedChildCategoriesCount
    }
}
