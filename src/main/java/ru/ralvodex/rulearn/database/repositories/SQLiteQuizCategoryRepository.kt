/*
 * Persists quiz categories and their progress in SQLite. Writes go through QuizCategoryDbModel and
 * QuizCategoryProgressDbModel statements, and reads go through QuizCategoryModel.FACTORY queries
 * and mappers. Batch inserts and deletes share one rebound statement inside a transaction, so they
 * commit or roll back as a unit. getCategories combines each category with its progress into
 * QuizCategoryFullInfoModel and may reorder the rows by name length.
 */
package ru.ralvodex.rulearn.database.repositories

import android.database.sqlite.SQLiteOpenHelper

import ru.ralvodex.rulearn.database.models.QuizCategoryDbModel
import ru.ralvodex.rulearn.database.models.QuizCategoryFullInfoModel
import ru.ralvodex.rulearn.database.models.QuizCategoryModel
import ru.ralvodex.rulearn.database.models.QuizCategoryProgressDbModel
import ru.ralvodex.rulearn.database.models.QuizCategoryProgressModel
import ru.ralvodex.rulearn.ui.util.typedListQuery

class SQLiteQuizCategoryRepository(private val dbHelper: SQLiteOpenHelper) : QuizCategoryRepository {

    override fun putAll(data: List<QuizCategoryModel>) {
        val db = dbHelper.writableDatabase
        // The category's own id is bound along with its fields, so rows keep the ids supplied by
        // the caller.
        val stmt = QuizCategoryDbModel.Insert_quiz_category(db, QuizCategoryModel.FACTORY)
        // If any insert throws, the finally block ends the transaction without success and none of
        // the categories are kept.
        db.beginTransaction()
        try {
            data.forEach { category ->
                stmt.bind(category._ID(), category.parentCategoryId(), category.name(), category.icon(),
                        category.alternativeIcon(), category.dateModified())
                stmt.program.executeInsert()
            }
            db.setTransactionSuccessful()
        } finally {
            db.endTransaction()
        }
    }

    override fun getAll(): List<QuizCategoryModel> {
        val db = dbHelper.readableDatabase
        val stmt = QuizCategoryModel.FACTORY.select_all()
        val mapper = QuizCategoryModel.FACTORY.select_allMapper()
        return db.typedListQuery(stmt, mapper)
    }

    override fun getById(id: Int): QuizCategoryModel? {
        val db = dbHelper.readableDatabase
        val stmt = QuizCategoryModel.FACTORY.select_by_id(id)
        val mapper = QuizCategoryModel.FACTORY.select_by_idMapper()
        // Only the first row is used; an id with no match yields null.
        return db.typedListQuery(stmt, mapper).firstOrNull()
    }

    override fun getCategories(parentCategoryId: Int?): List<QuizCategoryFullInfoModel> {
        // Each row is built through the QuizCategoryFullInfoModel constructor, with the progress
        // columns mapped through QuizCategoryProgressModel.FACTORY.
        val mapper = QuizCategoryModel.FACTORY.select_all_with_countMapper(
                ::QuizCategoryFullInfoModel, QuizCategoryProgressModel.FACTORY)
        val db = dbHelper.readableDatabase
        // parentCategoryId may be null and is passed straight to the query.
        val stmt = QuizCategoryModel.FACTORY.select_all_with_count(parentCategoryId)
        val results = db.typedListQuery(stmt, mapper)

        // Sort by name length only when every category name contains a digit
        val shouldSort = results.all { model -> model.category().name().any { it.isDigit() } }
        // For the names "Level 10" and "Level 2", the lengths 8 and 7 put "Level 2" first, giving
        // numeric order when names differ only by their number. sortedBy is stable, so names of
        // equal length keep their query order. An empty result also passes all() and comes back
        // empty.
        return if (shouldSort) results.sortedBy { it.category().name().length } else results
    }

    override fun updateCategoryProgress(progressState: QuizCategoryProgressModel) {
        val db = dbHelper.writableDatabase
        val stmt = QuizCategoryProgressDbModel.Insert_progress(db)
        // A single progress row keyed by the category id is written, outside any transaction.
        stmt.bind(progressState._ID(), progressState.isCategoryPassed(), progressState.lastItemId(),
                progressState.passedQuestionsCount())
        stmt.program.executeInsert()
    }

    override fun deleteById(id: Int) {
        val db = dbHelper.writableDatabase
        val stmt = QuizCategoryDbModel.Delete_by_id(db)
        stmt.bind(id)
        stmt.program.execute()
    }

    override fun deleteByIds(ids: List<Int>) {
        val db = dbHelper.writableDatabase
        // One delete statement serves every id and is rebound per item within the transaction.
        val stmt = QuizCategoryDbModel.Delete_by_id(db)
        db.beginTransaction()
        try {
            ids.forEach { itemId ->
                stmt.bind(itemId)
                stmt.program.execute()
            }
            db.setTransactionSuccessful()
        } finally {
            db.endTransaction()
        }
    }

    override fun deleteAll() {
        val db = dbHelper.writableDatabase
        // Clears every category row, since the null where clause matches all rows.
        db.delete("quiz_category", null, null)
    }

}
