/*
 * Declares word storage: insert, lookup by id or by category, and deletion by word ids or by
 * category ids; unlike the other lookups, getById returns a non-null model.
 */
package ru.ralvodex.rulearn.database.repositories

import ru.ralvodex.rulearn.database.models.WordModel

interface WordRepository : BaseRepository<WordModel> {
    fun put(item: WordModel)

    fun getById(id: Int): WordModel

    fun getAllByCategoryId(categoryId: Int): List<WordModel>

    fun deleteByCategoryId(categoryId: Int)
    fun deleteByCategoryIds(categoryIds: List<Int>)
    fun deleteById(id: Int)
    fun deleteByIds(ids: List<Int>)
}
