/*
 * Stores, reads and removes test answer rows in SQLite using statements from TestAnswerDbModel and
 * mappers from TestAnswerModel.FACTORY. Each method opens the database from the shared
 * SQLiteOpenHelper on every call. A single answer is addressed by its test id together with its
 * answerOrder, and that pair is how answers are deleted one by one. Batch methods reuse one
 * compiled statement and commit only after every item is processed.
 */
package ru.ralvodex.rulearn.database.repositories

import android.database.sqlite.SQLiteOpenHelper
import ru.ralvodex.rulearn.database.models.TestAnswerDbModel
import ru.ralvodex.rulearn.database.models.TestAnswerModel
import ru.ralvodex.rulearn.ui.util.typedListQuery

class SQLiteTestAnswerRepository(
    private val dbHelper: SQLiteOpenHelper
) : TestAnswerRepository {
    /**
     * Inserts each answer with its testId, isCorrect flag, text and answerOrder. An exception on
     * any row skips setTransactionSuccessful, so endTransaction rolls back the whole batch.
     */
    override fun putAll(data: List<TestAnswerModel>) {
        val database = dbHelper.writableDatabase
        val statement = TestAnswerDbModel.Insert_test_answer(database)

        database.beginTransaction()
        try {
            for (model in data) {
                statement.bind(
                    model.testId(),
                    model.isCorrect(),
                    model.text(),
                    model.answerOrder()
                )
                statement.program.executeInsert()
            }

            database.setTransactionSuccessful()
        } finally {
            database.endTransaction()
        }
    }

    override fun getAll(): List<TestAnswerModel> {
        val database = dbHelper.readableDatabase

        val statement = TestAnswerModel.FACTORY.select_all()
        return database.typedListQuery(
            sqlDelightStatement = statement,
            mapper = TestAnswerModel.FACTORY.select_allMapper()
        )
    }

    /**
     * Returns the answers linked to one test, mapped by the select-by-test-id query. A test with
     * no answers gives an empty list.
     */
    override fun getByTestId(testId: Int): List<TestAnswerModel> {
        val database = dbHelper.readableDatabase
        val statement = TestAnswerModel.FACTORY.select_by_test_id(testId)
        return database.typedListQuery(
            sqlDelightStatement = statement,
            mapper = TestAnswerModel.FACTORY.select_by_test_idMapper()
        )
    }

    override fun deleteAllByTestId(testId: Int) {
        val database = dbHelper.writableDatabase
        val statement = TestAnswerDbModel.Delete_by_test_id(database)

        statement.bind(testId)
        statement.program.executeUpdateDelete()
    }

    /**
     * Runs the single-test delete for each id in testIds within one transaction. Either every
     * listed test loses its answers or, on failure, none do.
     */
    override fun deleteAllByTestIds(testIds: List<Int>) {
        val database = dbHelper.writableDatabase
        val statement = TestAnswerDbModel.Delete_by_test_id(database)
        database.beginTransaction()
        try {
            for (testId in testIds) {
                statement.bind(testId)
                statement.program.executeUpdateDelete()
            }

            database.setTransactionSuccessful()
        } finally {
            database.endTransaction()
        }
    }

    /**
     * Matches the row by testId and answerOrder only, so other fields of the passed model, such as
     * text or isCorrect, do not affect which row is deleted.
     */
    override fun deleteAnswer(testAnswerModel: TestAnswerModel) {
        val database = dbHelper.writableDatabase
        val statement = TestAnswerDbModel.Delete_by_answer(database)
        statement.bind(testAnswerModel.testId(), testAnswerModel.answerOrder())
        statement.program.executeUpdateDelete()
    }

    /**
     * Batch form of deleteAnswer: each model's key pair is rebound onto the same statement before
     * it runs.
     */
    override fun deleteAnswers(testAnswerModels: List<TestAnswerModel>) {
        val database = dbHelper.writableDatabase
        val statement = TestAnswerDbModel.Delete_by_answer(database)
        database.beginTransaction()
        try {
            for (model in testAnswerModels) {
                statement.bind(model.testId(), model.answerOrder())
                statement.program.executeUpdateDelete()
            }

            database.setTransactionSuccessful()
        } finally {
            database.endTransaction()
        }
    }

    /**
     * A null where clause deletes every row in the test_answer table.
     */
    override fun deleteAll() {
        val database = dbHelper.writableDatabase
        database.delete(
            "test_answer",
            null, null
        )
    }
}
