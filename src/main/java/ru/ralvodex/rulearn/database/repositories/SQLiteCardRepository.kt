/*
 * Stores, reads and deletes cards in the SQLite "card" table through a SQLiteOpenHelper, using
 * SQLDelight-generated statements from CardDbModel and queries with mappers from
 * CardModel.FACTORY. Batch methods compile one statement, rebind it for each item and run every
 * execution in one transaction, so a failure part-way leaves none of the batch applied.
 * Single-item methods run without an explicit transaction.
 */
package ru.ralvodex.rulearn.database.repositories

import android.database.sqlite.SQLiteDatabase
import android.database.sqlite.SQLiteOpenHelper

import ru.ralvodex.rulearn.database.models.CardDbModel
import ru.ralvodex.rulearn.database.models.CardModel
import ru.ralvodex.rulearn.ui.util.typedListQuery

class SQLiteCardRepository(private val dbHelper: SQLiteOpenHelper) : CardRepository {

    /**
     * The statement is compiled before beginTransaction, so a failure there happens before any
     * transaction is open. Bind order follows the Insert_card parameters: id, category id,
     * question text, modification date, description, image, tags, audio.
     */
    override fun putAll(data: List<CardModel>) {
        val db: SQLiteDatabase = dbHelper.writableDatabase
        val insertStatement = CardDbModel.Insert_card(db, CardModel.FACTORY)
        db.beginTransaction()
        try {
            for (q in data) {
                insertStatement.bind(
                        q._ID(),
                        q.categoryId(),
                        q.questionText(),
                        q.dateModified(),
                        q.description(),
                        q.imageUri(),
                        q.tags(),
                        q.audioUri()
                )
                insertStatement.program.executeInsert()
            }

            db.setTransactionSuccessful()
        } finally {
            db.endTransaction()
        }
    }

    override fun getAll(): List<CardModel> {
        val db: SQLiteDatabase = dbHelper.readableDatabase
        return db.typedListQuery(
                CardModel.FACTORY.select_all(),
                CardModel.FACTORY.select_allMapper()
        )
    }

    /**
     * Reuses one compiled delete for all ids inside one transaction. An empty list commits without
     * deleting anything.
     */
    override fun deleteAllByIds(cardIds: List<Int>) {
        val db = dbHelper.writableDatabase
        CardDbModel.Delete_by_id(db).let {
            db.beginTransaction()
            try {
                for (id in cardIds) {
                    it.bind(id)
                    it.program.executeUpdateDelete()
                }
                db.setTransactionSuccessful()
            } finally {
                db.endTransaction()
            }
        }
    }

    override fun deleteById(cardId: Int) {
        val db = dbHelper.writableDatabase
        CardDbModel.Delete_by_id(db).let {
            it.bind(cardId)
            it.program.executeUpdateDelete()
        }
    }

    /**
     * Removes every card whose category matches, in a single statement.
     */
    override fun deleteAllByCategoryId(categoryId: Int) {
        val db = dbHelper.writableDatabase
        CardDbModel.Delete_all_by_category_id(db).let {
            it.bind(categoryId)
            it.program.executeUpdateDelete()
        }
    }

    /**
     * Batch form of deleteAllByCategoryId. For example, ids [3, 5] run the delete twice inside one
     * transaction, and both deletes are rolled back if the second one throws.
     */
    override fun deleteAllByCategoryIds(categoryIds: List<Int>) {
        val db = dbHelper.writableDatabase
        CardDbModel.Delete_all_by_category_id(db).let {
            db.beginTransaction()
            try {
                for (id in categoryIds) {
                    it.bind(id)
                    it.program.executeUpdateDelete()
                }
                db.setTransactionSuccessful()
            } finally {
                db.endTransaction()
            }
        }
    }

    override fun getByCategoryId(categoryId: Int): List<CardModel> {
        val db: SQLiteDatabase = dbHelper.readableDatabase
        return db.typedListQuery(
                CardModel.FACTORY.select_by_category_id(categoryId),
                CardModel.FACTORY.select_by_category_idMapper()
        )
    }

    /**
     * Converts the category ids to an IntArray for the select_random query. Which cards come back,
     * and how many, is decided by that query.
     */
    override fun getRandomIn(linkedCategories: List<Int>): List<CardModel> {
        val db: SQLiteDatabase = dbHelper.readableDatabase
        return db.typedListQuery(
                CardModel.FACTORY.select_random(linkedCategories.toIntArray()),
                CardModel.FACTORY.select_randomMapper()
        )
    }

    /**
     * Passing no where clause deletes every row of the card table.
     */
    override fun deleteAll() {
        val db = dbHelper.writableDatabase
        db.delete("card", null, null)
    }

}
