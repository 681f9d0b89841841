/*
 * Stores, reads and removes quiz rows in SQLite using statements from QuizDbModel and queries and
 * mappers from QuizModel.FACTORY. Each method gets its database from the shared SQLiteOpenHelper
 * on every call. Batch writes compile one statement, rebind it for each item, and commit only
 * after the whole loop finishes. Reads pass a query and its matching mapper to typedListQuery and
 * return the mapped list.
 */
package ru.ralvodex.rulearn.database.repositories

import android.database.sqlite.SQLiteOpenHelper
import ru.ralvodex.rulearn.database.models.QuizDbModel
import ru.ralvodex.rulearn.database.models.QuizModel
import ru.ralvodex.rulearn.ui.util.typedListQuery

class SQLiteQuizRepository(
    private val dbHelper: SQLiteOpenHelper
) : QuizRepository {

    /**
     * Inserts each model as a new row. If any insert throws, endTransaction runs without the
     * success mark, so the whole batch is rolled back and none of its rows remain. An empty list
     * opens and commits an empty transaction.
     */
    override fun putAll(data: List<QuizModel>) {
        val database = dbHelper.writableDatabase

        val statement = QuizDbModel.Insert_quiz(database, QuizModel.FACTORY)
        database.beginTransaction()
        try {
            for (model in data) {
                // Arguments must stay in the column order the generated insert statement expects;
                // reordering them would put values into the wrong columns.
                statement.bind(
                    model._ID(),
                    model.dateModified(),
                    model.questionText(),
                    model.quizOrder(),
                    model.imageUri(),
                    model.categoryId(),
                    model.explanation()
                )
                statement.program.executeInsert()
            }
            database.setTransactionSuccessful()
        } finally {
            database.endTransaction()
        }
    }

    override fun getAll(): List<QuizModel> {
        val database = dbHelper.readableDatabase
        val statement = QuizModel.FACTORY.select_all()
        return database.typedListQuery(
            sqlDelightStatement = statement,
            mapper = QuizModel.FACTORY.select_allMapper()
        )
    }

    override fun getByCategoryId(categoryId: Int): List<QuizModel> {
        val database = dbHelper.readableDatabase
        val statement = QuizModel.FACTORY.select_by_category_id(categoryId)
        return database.typedListQuery(
            sqlDelightStatement = statement,
            mapper = QuizModel.FACTORY.select_by_category_idMapper()
        )
    }

    /**
     * Runs one query per id and joins the results in the order of categoryIds, so ids [3, 1] give
     * all category-3 quizzes before the category-1 ones. A repeated id yields its quizzes twice,
     * and an empty list gives an empty result.
     */
    override fun getByCategoryIds(categoryIds: List<Int>): List<QuizModel> {
        val database = dbHelper.readableDatabase
        // All the per-category queries run inside one transaction.
        database.beginTransaction()
        try {
            val result = categoryIds.flatMap { categoryId ->
                val statement = QuizModel.FACTORY.select_by_category_id(categoryId)
                database.typedListQuery(
                    sqlDelightStatement = statement,
                    mapper = QuizModel.FACTORY.select_by_category_idMapper()
                )
            }
            database.setTransactionSuccessful()
            return result
        } finally {
            database.endTransaction()
        }
    }

    /**
     * Returns the first mapped row, or null when no quiz has this id.
     */
    override fun getById(quizId: Int): QuizModel? {
        val database = dbHelper.readableDatabase
        val statement = QuizModel.FACTORY.select_by_id(quizId)
        return database.typedListQuery(
            sqlDelightStatement = statement,
            mapper = QuizModel.FACTORY.select_by_idMapper()
        ).firstOrNull()
    }

    override fun deleteAllByCategoryId(categoryId: Int) {
        val database = dbHelper.writableDatabase
        val statement = QuizDbModel.Delete_by_category_id(database)

        statement.bind(categoryId)
        statement.program.executeUpdateDelete()
    }

    /**
     * Works like deleteAllByCategoryId, but one reused statement and one transaction cover all
     * ids. A failure partway rolls back, so every listed category keeps its rows.
     */
    override fun deleteAllByCategoryIds(categoryIds: List<Int>) {
        val database = dbHelper.writableDatabase
        val statement = QuizDbModel.Delete_by_category_id(database)
        database.beginTransaction()
        try {
            for (categoryId in categoryIds) {
                statement.bind(categoryId)
                statement.program.executeUpdateDelete()
            }

            database.setTransactionSuccessful()
        } finally {
            database.endTransaction()
        }
    }

    override fun deleteById(id: Int) {
        val database = dbHelper.writableDatabase
        val statement = QuizDbModel.Delete_by_id(database)

        statement.bind(id)
        statement.program.executeUpdateDelete()
    }

    /**
     * Deletes each listed quiz in a single transaction. An id with no matching row deletes nothing
     * and does not stop the loop.
     */
    override fun deleteByIds(ids: List<Int>) {
        val database = dbHelper.writableDatabase
        val statement = QuizDbModel.Delete_by_id(database)
        database.beginTransaction()
        try {
            for (quizId in ids) {
                statement.bind(quizId)
                statement.program.executeUpdateDelete()
            }

            database.setTransactionSuccessful()
        } finally {
            database.endTransaction()
        }
    }

    /**
     * A null where clause removes every row from the quiz table in one statement.
     */
    override fun deleteAll() {
        val database = dbHelper.writableDatabase
        database.delete(
            "quiz",
            null, null
        )
    }
}
