/*
 * Declares word category storage on top of the base repository: inserts, lookups by id, full-info
 * listing by an optional parent id, and progress updates. It also covers deletion by one or
 * several ids and subscription flags, which can be read per category and set for one category, for
 * a list of ids, or, through the variant that takes no ids, for every category.
 */
package ru.ralvodex.rulearn.database.repositories

import ru.ralvodex.rulearn.database.models.WordCategoryFullInfoModel
import ru.ralvodex.rulearn.database.models.WordCategoryModel
import ru.ralvodex.rulearn.database.models.WordCategoryProgressModel
import ru.ralvodex.rulearn.database.models.WordCategorySubscriptionModel

interface WordCategoryRepository : BaseRepository<WordCategoryModel> {
    fun put(wordCategory: WordCategoryModel)

    fun getAllById(categoryId: Int): List<WordCategoryModel>

    fun getCategories(parentCategoryId: Int?): List<WordCategoryFullInfoModel>

    fun getCategorySubscription(categoryId: Int): WordCategorySubscriptionModel

    fun updateCategoriesSubscriptions(isSubscribed: Boolean)

    fun updateCategorySubscription(isSubscribed: Boolean, id: Int)

    fun updateCategoryProgress(progressState: WordCategoryProgressModel)

    fun deleteById(id: Int)
    fun deleteByIds(ids: List<Int>)
    fun updateCategorySubscriptions(isSubscribed: Boolean, ids: List<Int>)
}
