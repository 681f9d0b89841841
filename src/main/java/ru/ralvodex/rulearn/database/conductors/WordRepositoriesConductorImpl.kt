/*
 * Moves word and word-category data between the network models (dumps, Updates, Word,
 * WordCategory) and the two local repositories, converting in both directions. All bulk writes go
 * through updateTables and deleteTables, and updateTables also records the last sync date for
 * ModelType.WORDS. Most methods wrap their repository work in Observable.fromCallable, so nothing
 * runs until a caller subscribes. The deleteDbTables and updateDbTables methods instead run at
 * once on the calling thread.
 */
package ru.ralvodex.rulearn.database.conductors

import ru.ralvodex.rulearn.database.DatabaseChangesProvider
import ru.ralvodex.rulearn.database.DatabaseDateProvider
import ru.ralvodex.rulearn.database.DatabaseVersionProvider
import ru.ralvodex.rulearn.database.JsonDumpExtractor
import ru.ralvodex.rulearn.database.ModelType
import ru.ralvodex.rulearn.database.models.WordCategoryFullInfoModel
import ru.ralvodex.rulearn.database.models.WordCategoryModel
import ru.ralvodex.rulearn.database.models.WordCategoryProgressModel
import ru.ralvodex.rulearn.database.models.WordModel
import ru.ralvodex.rulearn.database.repositories.WordCategoryRepository
import ru.ralvodex.rulearn.database.repositories.WordRepository
import ru.ralvodex.rulearn.network.models.Updates
import ru.ralvodex.rulearn.network.models.Word
import ru.ralvodex.rulearn.network.models.WordCategory
import ru.ralvodex.rulearn.ui.base.WordCategoryAllInfo

import rx.Observable

class WordRepositoriesConductorImpl(
        private val dumpParser: JsonDumpExtractor,
        private val wordRepository: WordRepository,
        private val wordCategoryRepository: WordCategoryRepository,
        private val dateProvider: DatabaseDateProvider,
        private val databaseChangesProvider: DatabaseChangesProvider,
        private val databaseVersionProvider: DatabaseVersionProvider) :
        WordRepositoriesConductor {

    override fun createDbTablesFromDump(): Observable<Unit> {
        return Observable.fromCallable {
            val dump = dumpParser.getDumpBy(WordCategory::class.java, Word::class.java)
            // When the version provider demands a forced update, a null date is stored instead of
            // the dump's request time.
            val date = if (databaseVersionProvider.shouldForceUpdate) null else dump.requestDate.time
            // Missing category or item lists in the dump become empty lists, so updateTables only
            // writes the date.
            val categories = dump.categories ?: listOf()
            val items = dump.items ?: listOf()
            updateTables(categories, items, date)
        }
    }

    /**
     * The stored date is cleared first. With deleteItems false, only the category table is emptied
     * and word rows stay.
     */
    override fun deleteDbTables(deleteItems: Boolean) {
        dateProvider.removeDbLastDate(ModelType.WORDS)
        if (deleteItems) wordRepository.deleteAll()
        wordCategoryRepository.deleteAll()
    }

    override fun deleteDbTables() {
        deleteDbTables(true)
    }

    /**
     * Upserts run before deletions, so an id found in both the updated and the deleted lists ends
     * up removed. The request date is stored even when both updated lists are empty.
     */
    override fun updateDbTables(updating: Updates<out WordCategory, out Word>) {
        val categories = updating.updatedCategories ?: listOf()
        val items = updating.updatedItems ?: listOf()
        updateTables(categories, items, updating.requestDate)
        val deletedCategories = updating.deleted.categories ?: listOf()
        val deletedItems = updating.deleted.items ?: listOf()
        deleteTables(deletedCategories, deletedItems)
    }

    @Deprecated("use getCategories with WordCategoryFullInfoModel")
    override fun getCategories(): Observable<List<WordCategory>> = Observable.fromCallable {
        // Each category triggers its own subscription lookup, so N categories cost N + 1
        // repository calls.
        wordCategoryRepository.getAll().map {
            it.toWordCategory(wordCategoryRepository.getCategorySubscription(it._ID()).isCategorySubscribed)
        }
    }

    /**
     * The query runs on subscription, like the other fromCallable methods here.
     */
    override fun getCategories(parentCategoryId: Int?): Observable<List<WordCategoryFullInfoModel>>
            = Observable.fromCallable { wordCategoryRepository.getCategories(parentCategoryId) }

    override fun updateCategoryProgress(wordProgress: WordCategoryProgressModel): Observable<Unit> =
            Observable.fromCallable {
                wordCategoryRepository.updateCategoryProgress(wordProgress)
                // The change check runs only after the progress write has returned. If the write
                // throws, the check is skipped and the error reaches the subscriber.
                databaseChangesProvider.checkDbChangesByModelType(ModelType.WORDS)
            }

    override fun getItemBy(id: Int) = Observable.fromCallable { wordRepository.getById(id).toWord() }

    override fun getCategoryBy(categoryId: Int): Observable<WordCategory> {
        throw UnsupportedOperationException("not implemented")
    }

    override fun getItemsBy(categoryId: Int): Observable<List<Word>> {
        throw UnsupportedOperationException("not implemented")
    }

    override fun getItems(): Observable<List<Word>> {
        return Observable.fromCallable {
            wordRepository.getAll().map { it.toWord() }
        }
    }

    override fun getCategoriesWithItems(withEmptyWords: Boolean): Observable<List<WordCategoryAllInfo>> {
        return Observable.fromCallable {
            // Each category costs two further queries, one for its words and one for its
            // subscription. Every word is built with its category's name. Empty categories are
            // dropped afterwards unless withEmptyWords is true.
            wordCategoryRepository.getAll().map { category ->
                val words = wordRepository.getAllByCategoryId(category._ID()).map { it.toWord(category.name()) }
                WordCategoryAllInfo(category.toWordCategory(wordCategoryRepository.getCategorySubscription(category._ID()).isCategorySubscribed),
                        words)
            }.run { if (!withEmptyWords) filter { it.words.isNotEmpty() } else this }
        }
    }

    override fun getCategoryWithItems(categoryId: Int, withEmptyWords: Boolean): Observable<List<WordCategoryAllInfo>> {
        return getCategoriesWithItems(withEmptyWords)
                .flatMap { Observable.from(it) }
                .filter {
                    // A category is kept if its own id matches, or if any of its words carries the
                    // requested category id. For example, with categoryId 5, category 5 is kept,
                    // and so is any category holding a word whose categoryId is 5. Because empty
                    // categories may already be filtered out upstream, toList can emit an empty
                    // list.
                    it.wordCategory?.id == categoryId || it.words.any { it.categoryId == categoryId }
                }.toList()
    }

    override fun putOrReplaceCategory(category: WordCategoryModel): Observable<Unit> {
        return Observable.fromCallable { wordCategoryRepository.put(category) }
    }

    override fun putOrReplaceItem(item: Word): Observable<Unit> {
        return Observable.fromCallable { wordRepository.put(WordModel.create(item)) }
    }

    override fun updateCategoriesSubscriptions(categoriesIds: List<Int>, isSubscribed: Boolean): Observable<Unit> {
        return Observable.fromCallable { wordCategoryRepository.updateCategorySubscriptions(isSubscribed, categoriesIds) }
    }

    override fun updateAllCategoriesSubscriptions(isSubscribed: Boolean): Observable<Unit> {
        return Observable.fromCallable { wordCategoryRepository.updateCategoriesSubscriptions(isSubscribed) }
    }

    private fun updateTables(categories: List<WordCategory>, items: List<Word?>, requestDate: Long?) {
        // Categories are written before words. Null words are dropped, but the categories list is
        // mapped as is.
        wordCategoryRepository.putAll(categories.map(WordCategoryModel.Companion::create))
        wordRepository.putAll(items.filterNotNull().map(WordModel.Companion::create))
        dateProvider.setDbLastDate(ModelType.WORDS, requestDate)
    }

    private fun deleteTables(categories: List<Int>, items: List<Int>) {
        // Words belonging to the deleted categories go first, then the categories themselves, and
        // last any words deleted by their own id.
        wordRepository.deleteByCategoryIds(categories)
        wordCategoryRepository.deleteByIds(categories)
        wordRepository.deleteByIds(items)
    }
}
