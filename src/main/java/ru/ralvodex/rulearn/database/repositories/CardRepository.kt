/*
 * Declares storage for cards on top of the bulk operations, adding lookup and deletion by category
 * id and by card id, singly or in lists.
 */
package ru.ralvodex.rulearn.database.repositories

import ru.ralvodex.rulearn.database.models.CardModel

interface CardRepository : BaseRepository<CardModel> {

    fun getByCategoryId(categoryId: Int): List<CardModel>

    fun getRandomIn(linkedCategories: List<Int>): List<CardModel>

    fun deleteAllByCategoryId(categoryId: Int)

    fun deleteAllByCategoryIds(categoryIds: List<Int>)

    fun deleteById(cardId: Int)

    fun deleteAllByIds(cardIds: List<Int>)



}
