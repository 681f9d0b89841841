/*
 * Declares storage for card categories: single and bulk writes and deletes, listing by parent,
 * lookup by id, progress updates and resolving child ids.
 */
package ru.ralvodex.rulearn.database.repositories

import ru.ralvodex.rulearn.database.models.CardCategoryFullInfoModel
import ru.ralvodex.rulearn.database.models.CardCategoryModel
import ru.ralvodex.rulearn.database.models.CardCategoryProgressModel

interface CardCategoryRepository : BaseRepository<CardCategoryModel> {

    fun put(cardCategory: CardCategoryModel)

    fun getCategories(parentCategoryId: Int?): List<CardCategoryFullInfoModel>

    /**
     * The result is nullable, so callers must handle a missing category.
     */
    fun getById(categoryId: Int): CardCategoryModel?

    fun deleteById(categoryId: Int)

    fun deleteByIds(categoryIds: List<Int>)

    fun updateCategoryProgress(progressState: CardCategoryProgressModel)

    fun getChildCategoryIds(linkedCategories: List<Int>): List<Int>

}
