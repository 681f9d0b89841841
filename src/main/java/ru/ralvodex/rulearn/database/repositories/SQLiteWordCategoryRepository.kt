/*
 * Stores and reads word categories, their progress flags and subscription state in SQLite, opening
 * a writable or readable database from the helper on each call. Every write binds values into a
 * prepared statement from the generated Db model classes and executes it, and bulk writes reuse
 * one statement inside a transaction so that a thrown error rolls back the whole batch.
 * Subscription writes try an update first and insert only when no row matched. Reads go through
 * typedListQuery with a factory mapper, and getCategories reorders its result when every name
 * holds a digit.
 */
package ru.ralvodex.rulearn.database.repositories

import android.database.sqlite.SQLiteOpenHelper
import ru.ralvodex.rulearn.database.models.WordCategoryDbModel
import ru.ralvodex.rulearn.database.models.WordCategoryFullInfoModel
import ru.ralvodex.rulearn.database.models.WordCategoryModel
import ru.ralvodex.rulearn.database.models.WordCategoryProgressDbModel
import ru.ralvodex.rulearn.database.models.WordCategoryProgressModel
import ru.ralvodex.rulearn.database.models.WordCategorySubscriptionDbModel
import ru.ralvodex.rulearn.database.models.WordCategorySubscriptionModel
import ru.ralvodex.rulearn.ui.util.typedListQuery

class SQLiteWordCategoryRepository(
    private val dbHelper: SQLiteOpenHelper
) : WordCategoryRepository {

    /**
     * setTransactionSuccessful is reached only after the last insert, so an exception on any row
     * makes endTransaction roll back every row of this call.
     */
    override fun putAll(data: List<WordCategoryModel>) {
        val db = dbHelper.writableDatabase
        val insertStatement = WordCategoryDbModel.Insert_word_category(db, WordCategoryModel.FACTORY)
        db.beginTransaction()
        try {
            data.forEach {
                // The same statement is rebound on each pass, overwriting the previous row's
                // arguments, so this argument order must follow the placeholders of
                // Insert_word_category.
                insertStatement.bind(it._ID(), it.parentCategoryId(), it.name(), it.icon(), it.alternativeIcon(), it.dateModified())
                insertStatement.program.executeInsert()
            }
            db.setTransactionSuccessful()
        } finally {
            db.endTransaction()
        }
    }

    @Deprecated("make similar function to return list of WordCategoryFullInfoModel with actual subscription state")
    override fun getAll(): List<WordCategoryModel> {
        val db = dbHelper.readableDatabase
        return db.typedListQuery(WordCategoryModel.FACTORY.select_all(), WordCategoryModel.FACTORY.select_allMapper())
    }

    override fun getAllById(categoryId: Int): List<WordCategoryModel> {
        val db = dbHelper.readableDatabase
        return db.typedListQuery(WordCategoryModel.FACTORY.select_by_id(categoryId), WordCategoryModel.FACTORY.select_by_idMapper())
    }

    /**
     * Writes one progress row for the category id and its new-words flag as a single insert with
     * no transaction.
     */
    override fun updateCategoryProgress(progressState: WordCategoryProgressModel) {
        val db = dbHelper.writableDatabase
        val insertProgressState = WordCategoryProgressDbModel
            .Insert_progress(db)
        insertProgressState.bind(progressState._ID(), progressState.hasNewWords())
        insertProgressState.program.executeInsert()
    }

    override fun updateCategorySubscription(isSubscribed: Boolean, id: Int) {
        val db = dbHelper.writableDatabase
        val update = WordCategorySubscriptionDbModel
            .Update_subscription(db)
        update.bind(isSubscribed, id)
        // executeUpdateDelete returns the count of changed rows, so 0 means no subscription row
        // exists for this id yet; e.g. a first subscribe to category 7 updates 0 rows and then
        // inserts (7, true). Note that update binds the flag first while insert binds the id
        // first.
        if (update.program.executeUpdateDelete() <= 0) {
            val insert = WordCategorySubscriptionDbModel
                .Insert_subscription(db)
            insert.bind(id, isSubscribed)
            insert.program.executeInsert()
        }
    }

    override fun updateCategorySubscriptions(isSubscribed: Boolean, ids: List<Int>) {
        val db = dbHelper.writableDatabase
        val update = WordCategorySubscriptionDbModel
            .Update_subscription(db)
        val insert = WordCategorySubscriptionDbModel
            .Insert_subscription(db)
        // Every id's update-or-insert runs in one transaction, so either all ids get the new state
        // or, if a statement throws, none do.
        db.beginTransaction()
        try {
            ids.forEach {
                update.bind(isSubscribed, it)
                if (update.program.executeUpdateDelete() <= 0) {
                    insert.bind(it, isSubscribed)
                    insert.program.executeInsert()
                }
            }
            db.setTransactionSuccessful()
        } finally {
            db.endTransaction()
        }
    }

    /**
     * Binds only the flag and never inserts, so a category with no subscription row still has none
     * afterwards.
     */
    override fun updateCategoriesSubscriptions(isSubscribed: Boolean) {
        val db = dbHelper.writableDatabase
        val update = WordCategorySubscriptionDbModel.Update_subscriptions(db)
        update.bind(isSubscribed)
        update.program.executeUpdateDelete()
    }

    override fun getCategorySubscription(categoryId: Int): WordCategorySubscriptionModel {
        val db = dbHelper.readableDatabase
        return db
            .typedListQuery(
                WordCategorySubscriptionModel.FACTORY
                    .select_by_category_id(categoryId),
                WordCategorySubscriptionModel.FACTORY
                    .select_by_category_idMapper()
            )
            .firstOrNull() ?: WordCategorySubscriptionModel.default(categoryId)
    }

    override fun getCategories(parentCategoryId: Int?): List<WordCategoryFullInfoModel> {
        // The mapper combines the category, progress and subscription columns of each joined row
        // into one WordCategoryFullInfoModel; a null parentCategoryId is passed to the query
        // unchanged.
        val mapper = WordCategoryModel.FACTORY.select_all_with_countMapper(
            ::WordCategoryFullInfoModel,
            WordCategoryProgressModel.FACTORY,
            WordCategorySubscriptionModel.FACTORY
        )

        val db = dbHelper.readableDatabase
        val categories = db.typedListQuery(
            WordCategoryModel.FACTORY.select_all_with_count(parentCategoryId),
            mapper
        )

        // When every name contains a digit, order the categories by name length
        val categoryNamesContainDigit = categories.all { it.category().name().any { it.isDigit() } }
        // E.g. names "Lesson 10" and "Lesson 2" have lengths 9 and 8, so "Lesson 2" comes first;
        // sortedBy is stable, so equal lengths keep the query order. An empty list passes all and
        // is returned empty.
        if (categoryNamesContainDigit) {
            return categories.sortedBy { it.category().name().length }
        } else {
            return categories
        }
    }

    override fun deleteById(id: Int) {
        val db = dbHelper.writableDatabase
        val deleteStatement = WordCategoryDbModel.Delete_by_id(db)
        deleteStatement.bind(id)
        deleteStatement.program.executeUpdateDelete()
    }

    override fun deleteByIds(ids: List<Int>) {
        val db = dbHelper.writableDatabase
        val deleteStatement = WordCategoryDbModel.Delete_by_id(db)
        db.beginTransaction()
        // An id that matches no row changes nothing and the loop goes on; all deletes commit
        // together.
        try {
            ids.forEach {
                deleteStatement.bind(it)
                deleteStatement.program.executeUpdateDelete()
            }
            db.setTransactionSuccessful()
        } finally {
            db.endTransaction()
        }
    }

    /**
     * Single-row counterpart of putAll with the same binding order, but with no transaction.
     */
    override fun put(wordCategory: WordCategoryModel) {
        val writableDatabase = dbHelper.writableDatabase
        val insertStatement = WordCategoryDbModel.Insert_word_category(writableDatabase, WordCategoryModel.FACTORY)
        insertStatement.bind(wordCategory._ID(), wordCategory.parentCategoryId(), wordCategory.name(), wordCategory.icon(), wordCategory.alternativeIcon(), wordCategory.dateModified())
        insertStatement.program.executeInsert()
    }

    override fun deleteAll() {
        val writableDatabase = dbHelper.writableDatabase
        // A null where clause deletes every row of word_category.
        writableDatabase.delete("word_category", null, null)
    }
}
