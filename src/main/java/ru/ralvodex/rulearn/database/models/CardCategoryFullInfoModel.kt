/*
 * Combines a category row with its optional progress row and counts of its child categories, so
 * callers can ask whether the category has children and whether it counts as fully passed.
 */
package ru.ralvodex.rulearn.database.models

class CardCategoryFullInfoModel(
    private val category: CardCategoryModel,
    private val progress: CardCategoryProgressModel?,
    private val allChildCategoriesCount: Long,
    private val passedChildCategoriesCount: Long,
    private val parentLinkedCategories: List<Int> = emptyList()
) : CardCategoryDbModel.Select_all_with_countModel<CardCategoryModel, CardCategoryProgressModel> {

    val hasChildCategories: Boolean
        get() = allChildCategoriesCount != 0L

    /**
     * Elvis binds tighter than ||, so a missing progress row counts as not passed and the
     * child-category check still decides.
     */
    fun isCategoryFullyPassed(): Boolean {
        return progress?.isCategoryPassed() ?: false || hasPassedCategories
    }

    /**
     * Requires at least one child and all children passed, so 3 of 3 gives true while 0 of 0 gives
     * false.
     */
    val hasPassedCategories: Boolean
        get() = allChildCategoriesCount == passedChildCategoriesCount && passedChildCategoriesCount > 0L

    override fun category(): CardCategoryModel = category
    override fun card_category_progress(): CardCategoryProgressModel? = progress
    override fun allChildCategoriesCount(): Long = allChildCategoriesCount
    override fun passedChildCategoriesCount(): Long = passedChildCategoriesCount
    override fun parentLinkedCategories(): List<Int> = parentLinkedCategories
}
