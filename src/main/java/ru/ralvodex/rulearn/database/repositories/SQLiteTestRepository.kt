/*
 * Persists tests through a shared SQLiteOpenHelper in the same way as the category store: writes
 * reuse one bound Insert_test or Delete_by_id statement, bulk writes run in one transaction, and
 * reads go through typedListQuery with the model's mapper. Category lookups pair
 * TestModel.select_by_category_id_like with the select_by_category_id mapper and run once per
 * requested id.
 */
package ru.ralvodex.rulearn.database.repositories

import android.database.sqlite.SQLiteOpenHelper

import ru.ralvodex.rulearn.database.models.TestDbModel
import ru.ralvodex.rulearn.database.models.TestModel
import ru.ralvodex.rulearn.ui.util.typedListQuery

class SQLiteTestRepository(
        private val dbHelper: SQLiteOpenHelper
) : TestRepository {

    /**
     * Binds the id, category ids, modification date, order and question text for each test. Any
     * insert that throws leaves the transaction unmarked, so endTransaction rolls back the whole
     * list.
     */
    override fun putAll(data: List<TestModel>) {
        val writableDatabase = dbHelper.writableDatabase
        with(
                TestDbModel.Insert_test(writableDatabase, TestModel.FACTORY)
        ) {
            writableDatabase.beginTransaction()
            try {
                data.forEach { test ->
                    bind(
                            test._ID(),
                            test.categoryIds(),
                            test.dateModified(),
                            test.testOrder(),
                            test.questionText()
                    )
                    program.executeInsert()
                }
                writableDatabase.setTransactionSuccessful()
            } finally {
                writableDatabase.endTransaction()
            }
        }
    }

    override fun getAll(): List<TestModel> {
        return dbHelper.readableDatabase
                .typedListQuery(
                        TestModel.FACTORY.select_all(),
                        TestModel.FACTORY.select_allMapper()
                )
    }

    override fun getById(testId: Int): TestModel? {
        return dbHelper.readableDatabase
                .typedListQuery(
                        TestModel.FACTORY.select_by_id(testId),
                        TestModel.FACTORY.select_by_idMapper()
                )
                .firstOrNull()
    }

    /**
     * The query comes from TestModel itself, while the mapper comes from its FACTORY.
     */
    override fun getByCategoryId(categoryId: Int): List<TestModel> {
        return dbHelper.readableDatabase
                .typedListQuery(
                        TestModel.select_by_category_id_like(categoryId),
                        TestModel.FACTORY.select_by_category_idMapper()
                )
    }

    /**
     * Runs one query per id inside a single transaction. Results are joined in the order of
     * categoryIds and no duplicates are removed, so ids [3, 5] give the tests for 3 followed by
     * those for 5. An empty list yields an empty result.
     */
    override fun getByCategoryIds(categoryIds: List<Int>): List<TestModel> {
        val db = dbHelper.readableDatabase
        db.beginTransaction()
        try {
            val tests = categoryIds.flatMap {
                db.typedListQuery(
                        TestModel.select_by_category_id_like(it),
                        TestModel.FACTORY.select_by_category_idMapper()
                )
            }
            db.setTransactionSuccessful()
            return tests
        } finally {
            db.endTransaction()
        }
    }

    /**
     * This delete uses no transaction, and the deleted-row count is ignored.
     */
    override fun deleteById(id: Int) {
        val writableDatabase = dbHelper.writableDatabase
        with(
                TestDbModel.Delete_by_id(writableDatabase)
        ) {
            bind(id)
            program.executeUpdateDelete()
        }
    }

    override fun deleteByIds(ids: List<Int>) {
        val writableDatabase = dbHelper.writableDatabase
        with(
                TestDbModel.Delete_by_id(writableDatabase)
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

    override fun deleteAll() {
        // Removes every row of the test table in one call.
        dbHelper.writableDatabase.delete("test", null, null)
    }

}
