/*
 * Stores and reads test categories and their progress through a shared SQLiteOpenHelper, turning
 * each call into one query or statement built from the model's FACTORY or a statement class such
 * as Insert_test_category, Delete_by_id or Insert_progress. Reads go through typedListQuery, which
 * pairs a query with its row mapper, and single-row lookups take the first result or null. Bulk
 * writes reuse one bound statement for every item inside a single transaction, so a failing row
 * rolls back the whole batch.
 */
package ru.ralvodex.rulearn.database.repositories

import android.database.sqlite.SQLiteOpenHelper

import ru.ralvodex.rulearn.database.models.TestCategoryDbModel
import ru.ralvodex.rulearn.database.models.TestCategoryFullInfoModel
import ru.ralvodex.rulearn.database.models.TestCategoryModel
import ru.ralvodex.rulearn.database.models.TestCategoryProgressDbModel
import ru.ralvodex.rulearn.database.models.TestCategoryProgressModel
import ru.ralvodex.rulearn.ui.util.typedListQuery

class SQLiteTestCategoryRepository(
        private val dbHelper: SQLiteOpenHelper
) : TestCategoryRepository {

    /**
     * One statement object is built once and rebound for each item, so the bind arguments must
     * follow the column order that Insert_test_category expects. An empty list still opens and
     * commits an empty transaction.
     */
    override fun putAll(data: List<TestCategoryModel>) {
        val writableDatabase = dbHelper.writableDatabase
        with(
                TestCategoryDbModel.Insert_test_category(writableDatabase, TestCategoryModel.FACTORY)
        ) {
            writableDatabase.beginTransaction()
            try {
                data.forEach {
                    bind(
                            it._ID(),
                            it.parentCategoryId(),
                            it.name(),
                            it.icon(),
                            it.alternativeIcon(),
                            it.dateModified(),
                            it.linkedCategories())
                    program.executeInsert()
                }
                // This line is reached only if every insert returned without throwing. Otherwise
                // endTransaction in the finally block discards all rows of this batch.
                writableDatabase.setTransactionSuccessful()
            } finally {
                writableDatabase.endTransaction()
            }
        }
    }

    override fun getAll(): List<TestCategoryModel> {
        return dbHelper.readableDatabase
                .typedListQuery(
                        TestCategoryModel.FACTORY.select_all(),
                        TestCategoryModel.FACTORY.select_allMapper()
                )
    }

    /**
     * This delete runs outside any transaction, and the affected-row count from
     * executeUpdateDelete is dropped, so an unknown id passes silently.
     */
    override fun deleteById(id: Int) {
        val writableDatabase = dbHelper.writableDatabase
        with(
                TestCategoryDbModel.Delete_by_id(writableDatabase)
        ) {
            bind(id)
            program.executeUpdateDelete()
        }
    }

    override fun deleteByIds(ids: List<Int>) {
        val writableDatabase = dbHelper.writableDatabase
        with(
                TestCategoryDbModel.Delete_by_id(writableDatabase)
        ) {
            writableDatabase.beginTransaction()
            try {
                for (id in ids) {
                    bind(id)
                    program.executeUpdateDelete()
                }
                writableDatabase.setTransactionSuccessful()
            } finally {
                writableDatabase.endTransaction()
            }
        }
    }

    override fun getById(id: Int): TestCategoryModel? {
        return dbHelper.readableDatabase
                .typedListQuery(
                        TestCategoryModel.FACTORY.select_by_id(id),
                        TestCategoryModel.FACTORY.select_by_idMapper()
                )
                .firstOrNull()
    }

    /**
     * The query order is kept unless every returned name contains a digit. In that case the
     * results are stably sorted by name length, so "Part 1", "Part 10", "Part 2" (lengths 6, 7, 6)
     * become "Part 1", "Part 2", "Part 10". A single name without digits keeps the query order for
     * all rows. A null parentCategoryId is passed straight to the query.
     */
    override fun getCategories(parentCategoryId: Int?): List<TestCategoryFullInfoModel> {
        val queryResults = dbHelper.readableDatabase.typedListQuery(
                TestCategoryModel.FACTORY.select_all_with_count(parentCategoryId),
                TestCategoryModel.FACTORY.select_all_with_countMapper(::TestCategoryFullInfoModel, TestCategoryProgressModel.FACTORY)
        )
        //TODO do sorting from database query or normal comparator(using number of characters in name is not good idea)
        return if (queryResults.none {  it.category().name().none { it.isDigit() } }) queryResults.sortedBy { it.category().name().length } else queryResults
    }

    /**
     * The five progress fields are bound in the order Insert_progress takes them and written as
     * one statement without a transaction.
     */
    override fun updateCategoryProgress(progressState: TestCategoryProgressModel) {
        val writableDatabase = dbHelper.writableDatabase
        with(
                TestCategoryProgressDbModel.Insert_progress(writableDatabase)
        ) {
            bind(progressState._ID(), progressState.isCategoryPassed(), progressState.isCategoryFinished(), progressState.lastItemId(), progressState.passedQuestionsCount())
            program.executeInsert()
        }
    }

    override fun deleteAll() {
        // A null where clause and null arguments delete every row of test_category.
        dbHelper.writableDatabase.delete("test_category", null, null)
    }

    /**
     * Rows come back in whatever order the query produces, and no sorting is applied here.
     */
    override fun getAllRandomlyBy(parentCategoryId: Int): List<TestCategoryModel> {
        return dbHelper.readableDatabase
                .typedListQuery(
                        TestCategoryModel.FACTORY.select_all_randomly(parentCategoryId),
                        TestCategoryModel.FACTORY.select_all_randomlyMapper()
                )
    }

}
