/*
 * Stores and reads card categories and their progress rows in SQLite through a SQLiteOpenHelper,
 * using SQLDelight-generated statements and queries from CardCategoryModel.FACTORY,
 * CardCategoryDbModel and CardCategoryProgressDbModel. Writes bind a model's fields into a
 * compiled statement and execute it. Batch writes reuse one statement inside a single transaction.
 * Reads go through typedListQuery with a mapper supplied by the factory. getCategories also
 * reorders its result when every category name contains a digit.
 */
package ru.ralvodex.rulearn.database.repositories

import android.database.sqlite.SQLiteDatabase
import android.database.sqlite.SQLiteOpenHelper

import com.squareup.sqldelight.RowMapper

import ru.ralvodex.rulearn.database.models.CardCategoryDbModel
import ru.ralvodex.rulearn.database.models.CardCategoryFullInfoModel
import ru.ralvodex.rulearn.database.models.CardCategoryModel
import ru.ralvodex.rulearn.database.models.CardCategoryProgressDbModel
import ru.ralvodex.rulearn.database.models.CardCategoryProgressModel
import ru.ralvodex.rulearn.ui.util.typedListQuery

class SQLiteCardCategoryRepository(private val dbHelper: SQLiteOpenHelper) : CardCategoryRepository {

    /**
     * Compiles the insert once and rebinds it for each category. The batch is all-or-nothing:
     * setTransactionSuccessful is reached only after every insert returns, and endTransaction in
     * finally rolls the batch back otherwise. An empty list commits an empty transaction.
     */
    override fun putAll(data: List<CardCategoryModel>) {
        val db = dbHelper.writableDatabase
        CardCategoryDbModel.Insert_card_category(db, CardCategoryModel.FACTORY).let {
            db.beginTransaction()
            try {
                for (category in data) {
                    it.bind(
                            category._ID(),
                            category.parentCategoryId(),
                            category.name(),
                            category.icon(),
                            category.alternativeIcon(),
                            category.dateModified(),
                            category.linkedCategories()
                    )
                    it.program.executeInsert()
                }
                db.setTransactionSuccessful()
            } finally {
                db.endTransaction()
            }
        }
    }

    override fun getAll(): List<CardCategoryModel> {
        val db: SQLiteDatabase = dbHelper.readableDatabase
        return db.typedListQuery(
                CardCategoryModel.FACTORY.select_all(),
                CardCategoryModel.FACTORY.select_allMapper()
        )
    }

    /**
     * Returns the first mapped row, or null when no category has this id.
     */
    override fun getById(categoryId: Int): CardCategoryModel? {
        val db: SQLiteDatabase = dbHelper.readableDatabase
        return db.typedListQuery(
                CardCategoryModel.FACTORY.select_by_id(categoryId),
                CardCategoryModel.FACTORY.select_by_idMapper()
        ).firstOrNull()
    }

    override fun getCategories(parentCategoryId: Int?): List<CardCategoryFullInfoModel> {
        // The mapper builds one CardCategoryFullInfoModel from each row, reading the progress
        // columns through CardCategoryProgressModel.FACTORY.
        val mapper: RowMapper<CardCategoryFullInfoModel> = CardCategoryModel.FACTORY.select_all_with_countMapper(
                CardCategoryDbModel.Select_all_with_countCreator(::CardCategoryFullInfoModel),
                CardCategoryProgressModel.FACTORY
        )
        val db: SQLiteDatabase = dbHelper.readableDatabase
        val categories = db.typedListQuery(
                CardCategoryModel.FACTORY.select_all_with_count(parentCategoryId),
                mapper
        )
        // heuristic categories are named with numbers and should be sorted by length to avoid
        // incorrect order
        val isCategoriesHeuristic = categories.all { it.category().name().any { it.isDigit() } }
        // all() is true for an empty list, which then just sorts nothing. One name without a digit
        // turns the sort off for the whole list. sortedBy is stable, so names of equal length keep
        // their query order. Example: "Ticket 2" and "Ticket 10" have lengths 8 and 9, so "Ticket
        // 2" comes first, where plain string order would put "Ticket 10" first.
        return if (isCategoriesHeuristic) {
            categories.sortedBy { it.category().name().length }
        } else {
            categories
        }
    }

    override fun deleteById(categoryId: Int) {
        val db = dbHelper.writableDatabase
        CardCategoryDbModel.Delete_by_id(db).let {
            it.bind(categoryId)
            it.program.executeUpdateDelete()
        }
    }

    /**
     * Uses the same all-or-nothing batch pattern as putAll, with one compiled delete rebound for
     * each id.
     */
    override fun deleteByIds(categoryIds: List<Int>) {
        val db = dbHelper.writableDatabase
        CardCategoryDbModel.Delete_by_id(db).let {
            db.beginTransaction()
            try {
                for (categoryId in categoryIds) {
                    it.bind(categoryId)
                    it.program.executeUpdateDelete()
                }
                db.setTransactionSuccessful()
            } finally {
                db.endTransaction()
            }
        }
    }

    /**
     * Passes the id list to the subcategory query as an array and returns the mapped ids.
     */
    override fun getChildCategoryIds(linkedCategories: List<Int>): List<Int> {
        return dbHelper.readableDatabase.typedListQuery(
                CardCategoryModel.FACTORY.select_subcategy_ids(linkedCategories.toTypedArray()),
                CardCategoryModel.FACTORY.select_subcategy_idsMapper()
        ) ?: listOf()
    }

    /**
     * Inserts a single category with no explicit transaction, binding the fields in the same order
     * as putAll.
     */
    override fun put(cardCategory: CardCategoryModel) {
        val db = dbHelper.writableDatabase
        CardCategoryDbModel.Insert_card_category(db, CardCategoryModel.FACTORY).let {
            it.bind(
                    cardCategory._ID(),
                    cardCategory.parentCategoryId(),
                    cardCategory.name(),
                    cardCategory.icon(),
                    cardCategory.alternativeIcon(),
                    cardCategory.dateModified(),
                    cardCategory.linkedCategories()
            )
            it.program.executeInsert()
        }
    }

    /**
     * Writes one progress row keyed by the category's _ID through CardCategoryProgressDbModel,
     * apart from the card_category rows.
     */
    override fun updateCategoryProgress(progressState: CardCategoryProgressModel) {
        val db = dbHelper.writableDatabase
        CardCategoryProgressDbModel.Insert_progress(db).let {
            it.bind(
                    progressState._ID(),
                    progressState.isCategoryPassed(),
                    progressState.isCategoryFinished(),
                    progressState.lastItemId(),
                    progressState.mistaken(),
                    progressState.passedQuestionsCount()
            )
            it.program.executeInsert()
        }
    }

    /**
     * Passing no where clause removes every row of the card_category table. Progress rows and
     * cards are not touched by this call.
     */
    override fun deleteAll() {
        val db = dbHelper.writableDatabase
        db.delete("card_category", null, null)
    }
}
