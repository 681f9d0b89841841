/*
 * Stores and reads quiz answers in SQLite through an SQLiteOpenHelper. Writes use prepared
 * statements from QuizAnswerDbModel, and reads use queries and mappers from
 * QuizAnswerModel.FACTORY. Batch methods reuse one compiled statement, rebinding it for each item
 * inside a single transaction so a failure rolls back the whole batch. A single answer is
 * addressed by its quiz id together with its answer order.
 */
package ru.ralvodex.rulearn.database.repositories

import android.database.sqlite.SQLiteOpenHelper

import ru.ralvodex.rulearn.database.models.QuizAnswerDbModel
import ru.ralvodex.rulearn.database.models.QuizAnswerModel
import ru.ralvodex.rulearn.ui.util.typedListQuery

class SQLiteQuizAnswerRepository(private val dbHelper: SQLiteOpenHelper) : QuizAnswerRepository {

    override fun putAll(data: List<QuizAnswerModel>) {
        val db = dbHelper.writableDatabase
        val stmt = QuizAnswerDbModel.Insert_quiz_answer(db)
        // Wrapping the loop in one transaction makes the batch all-or-nothing: if any insert
        // throws, setTransactionSuccessful is skipped and endTransaction in finally rolls every
        // row back. An empty list commits an empty transaction.
        db.beginTransaction()
        try {
            data.forEach { answer ->
                stmt.bind(answer.quizId(), answer.isCorrect(), answer.text(), answer.answerOrder())
                stmt.program.executeInsert()
            }
            db.setTransactionSuccessful()
        } finally {
            db.endTransaction()
        }
    }

    override fun getAll(): List<QuizAnswerModel> {
        val db = dbHelper.readableDatabase
        val stmt = QuizAnswerModel.FACTORY.select_all()
        val mapper = QuizAnswerModel.FACTORY.select_allMapper()
        return db.typedListQuery(stmt, mapper)
    }

    override fun getByQuizId(quizId: Int): List<QuizAnswerModel> {
        val db = dbHelper.readableDatabase
        val stmt = QuizAnswerModel.FACTORY.select_by_quiz_id(quizId)
        val mapper = QuizAnswerModel.FACTORY.select_by_quiz_idMapper()
        return db.typedListQuery(stmt, mapper)
    }

    override fun deleteAllByQuizId(quizId: Int) {
        val db = dbHelper.writableDatabase
        val stmt = QuizAnswerDbModel.Delete_by_quiz_Id(db)
        // Removes the answers of one quiz with a single statement, outside any transaction.
        stmt.bind(quizId)
        stmt.program.executeUpdateDelete()
    }

    override fun deleteAllByQuizIds(quizIds: List<Int>) {
        val db = dbHelper.writableDatabase
        val stmt = QuizAnswerDbModel.Delete_by_quiz_Id(db)
        db.beginTransaction()
        try {
            quizIds.forEach {
                stmt.bind(it)
                stmt.program.executeUpdateDelete()
            }
            db.setTransactionSuccessful()
        } finally {
            db.endTransaction()
        }
    }

    override fun deleteByAnswer(quizAnswerModel: QuizAnswerModel) {
        val db = dbHelper.writableDatabase
        val stmt = QuizAnswerDbModel.Delete_by_answer(db)
        // No answer id is used here; the pair of quiz id and answer order is what selects the row
        // to remove.
        stmt.bind(quizAnswerModel.quizId(), quizAnswerModel.answerOrder())
        stmt.program.executeUpdateDelete()
    }

    override fun deleteByAnswers(quizAnswerModels: List<QuizAnswerModel>) {
        val db = dbHelper.writableDatabase
        val stmt = QuizAnswerDbModel.Delete_by_answer(db)
        // Every pair is deleted inside one transaction, so an exception partway leaves all rows in
        // place.
        db.beginTransaction()
        try {
            quizAnswerModels.forEach {
                stmt.bind(it.quizId(), it.answerOrder())
                stmt.program.executeUpdateDelete()
            }
            db.setTransactionSuccessful()
        } finally {
            db.endTransaction()
        }
    }

    override fun deleteAll() {
        val db = dbHelper.writableDatabase
        // A null where clause deletes every row of the quiz_answer table.
        db.delete("quiz_answer", null, null)
    }
}
