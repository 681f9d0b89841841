/*
 * Declares the word-side counterpart of the test conductor. On top of the generic
 * RepositoriesConductor contract, it adds reads of categories together with their words, lookup
 * and upsert of a single word or category, category progress, and subscription flags. Every call
 * except table deletion returns an Observable.
 */
package ru.ralvodex.rulearn.database.conductors

import kotlin.Unit
import ru.ralvodex.rulearn.database.models.WordCategoryFullInfoModel
import ru.ralvodex.rulearn.database.models.WordCategoryModel
import ru.ralvodex.rulearn.database.models.WordCategoryProgressModel
import ru.ralvodex.rulearn.network.models.Word
import ru.ralvodex.rulearn.network.models.WordCategory
import ru.ralvodex.rulearn.ui.base.WordCategoryAllInfo
import rx.Observable

interface WordRepositoriesConductor : RepositoriesConductor<WordCategory, Word> {

    /**
     * deleteItems defaults to true, so a call without arguments also clears the words; overriding
     * implementations cannot change this default.
     */
    fun deleteDbTables(deleteItems: Boolean = true)

    fun updateCategoryProgress(wordProgress: WordCategoryProgressModel): Observable<Unit>

    fun getCategories(parentCategoryId: Int?): Observable<List<WordCategoryFullInfoModel>>

    fun getCategoriesWithItems(withEmptyWords: Boolean): Observable<List<WordCategoryAllInfo>>

    fun getItemBy(id: Int): Observable<Word>

    fun putOrReplaceItem(item: Word): Observable<Unit>

    /**
     * Sets the flag on every category, while the method below sets it only on the listed ids.
     */
    fun updateAllCategoriesSubscriptions(isSubscribed: Boolean): Observable<Unit>

    fun updateCategoriesSubscriptions(categoriesIds: List<Int>, isSubscribed: Boolean): Observable<Unit>

    fun putOrReplaceCategory(category: WordCategoryModel): Observable<Unit>

    fun getCategoryWithItems(categoryId: Int, withEmptyWords: Boolean): Observable<List<WordCategoryAllInfo>>
}
