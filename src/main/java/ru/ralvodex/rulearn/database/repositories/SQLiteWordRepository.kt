/*
 * Persists and reads words in SQLite through the given helper, with each method opening the
 * database it needs and running one generated statement or query. Bulk inserts and deletes rebind
 * a single prepared statement per item inside one transaction and commit only after the last item,
 * so a thrown error rolls back the batch. Words can be deleted by word id or by category id, and
 * every read returns a list except getById.
 */
package ru.ralvodex.rulearn.database.repositories

import android.database.sqlite.SQLiteOpenHelper
import ru.ralvodex.rulearn.database.models.WordDbModel
import ru.ralvodex.rulearn.database.models.WordModel
import ru.ralvodex.rulearn.ui.util.typedListQuery

class SQLiteWordRepository(
    private val dbHelper: SQLiteOpenHelper
) : WordRepository {

    override fun putAll(data: List<WordModel>) {
        val writableDatabase = dbHelper.writableDatabase
        val insertStatement = WordDbModel.Insert_word(writableDatabase, WordModel.FACTORY)
        // An empty list just begins and commits an empty transaction.
        writableDatabase.beginTransaction()
        try {
            data.forEach {
                insertStatement.bind(it._ID(), it.title(), it.description(), it.examples(), it.dateModified(), it.categoryId(), it.isLearned())
                insertStatement.program.executeInsert()
            }
            writableDatabase.setTransactionSuccessful()
        } finally {
            writableDatabase.endTransaction()
        }
    }

    override fun getAll(): List<WordModel> {
        val readableDatabase = dbHelper.readableDatabase
        return readableDatabase.typedListQuery(WordModel.FACTORY.select_all(), WordModel.FACTORY.select_allMapper())
    }

    override fun getAllByCategoryId(categoryId: Int): List<WordModel> {
        val readableDatabase = dbHelper.readableDatabase
        return readableDatabase.typedListQuery(WordModel.FACTORY.select_by_category_id(categoryId), WordModel.FACTORY.select_by_category_idMapper())
    }

    override fun deleteById(id: Int) {
        val db = dbHelper.writableDatabase
        val deleteStatement = WordDbModel.Delete_by_id(db)
        deleteStatement.bind(id)
        deleteStatement.program.executeUpdateDelete()
    }

    override fun deleteByIds(ids: List<Int>) {
        val db = dbHelper.writableDatabase
        val deleteStatement = WordDbModel.Delete_by_id(db)
        db.beginTransaction()
        // An id with no matching row is passed over silently, and the deletes commit together.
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
     * Removes all words of one category in a single statement; deleteByCategoryIds runs the same
     * statement once per id inside a transaction.
     */
    override fun deleteByCategoryId(categoryId: Int) {
        val db = dbHelper.writableDatabase
        val deleteByCategoryId = WordDbModel.Delete_by_category_id(db)
        deleteByCategoryId.bind(categoryId)
        deleteByCategoryId.program.executeUpdateDelete()
    }

    override fun deleteByCategoryIds(categoryIds: List<Int>) {
        val db = dbHelper.writableDatabase
        val deleteByCategoryId = WordDbModel.Delete_by_category_id(db)
        db.beginTransaction()
        try {
            categoryIds.forEach {
                deleteByCategoryId.bind(it)
                deleteByCategoryId.program.executeUpdateDelete()
            }
            db.setTransactionSuccessful()
        } finally {
            db.endTransaction()
        }
    }

    /**
     * Single-row version of putAll with the same binding order, run without a transaction.
     */
    override fun put(item: WordModel) {
        val db = dbHelper.writableDatabase
        val insertStatement = WordDbModel.Insert_word(db, WordModel.FACTORY)
        insertStatement.bind(item._ID(), item.title(), item.description(), item.examples(),
            item.dateModified(), item.categoryId(), item.isLearned())
        insertStatement.program.executeInsert()
    }

    override fun deleteAll() {
        val db = dbHelper.writableDatabase
        // A null where clause removes every row of the word table.
        db.delete("word", null, null)
    }

    override fun getById(id: Int): WordModel {
        val db = dbHelper.readableDatabase
        // first() throws NoSuchElementException when no word has this id, so callers must pass an
        // existing id or handle that exception.
        return db.typedListQuery(WordModel.FACTORY.select_by_id(id), WordModel.FACTORY.select_allMapper()).first()
    }
}
